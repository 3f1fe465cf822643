/*
 * Holds one history row as plain mutable fields with getters and setters and no checks. History
 * uses historyId as the database key for single deletes, reads dateTime as epoch milliseconds for
 * display, and joins balls, megaBallText and megaBalls into one result line.
 */
package com.RalriNor.LottoTastic;

class HistoryHelper {
	long historyId;
	String lotteryName;
	long lotteryId;
	long dateTime;
	String balls;
	String megaBalls;
	String megaBallText;

	/**
	 * Note that megaBallText comes before megaBalls in the parameters, unlike the getter order
	 * used for display.
	 */
	public HistoryHelper(long historyId, String lotteryName, long lotteryId,
			long dateTime, String balls, String megaBallText, String megaBalls) {
		this.historyId = historyId;
		this.lotteryName = lotteryName;
		this.lotteryId = lotteryId;
		this.dateTime = dateTime;
		this.balls = balls;
		this.megaBallText = megaBallText;
		this.megaBalls = megaBalls;
	}

	public long getHistoryId() {
		return historyId;
	}

	public void setHistoryId(long historyId) {
		this.historyId = historyId;
	}

	public String getLotteryName() {
		return lotteryName;
	}

	public void setLotteryName(String lotteryName) {
		this.lotteryName = lotteryName;
	}

	public long getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}

	public long getDateTime() {
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}

	public String getBalls() {
		return balls;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public String getMegaBallText() {
		return megaBallText;
	}

	public void setMegaBallText(String megaBallText) {
		this.megaBallText = megaBallText;
	}

	public String getMegaBalls() {
		return megaBalls;
	}

	public void setMegaBalls(String megaBalls) {
		this.megaBalls = megaBalls;
	}
}
