/*
 * Pairs a lottery id with a title string, with plain getters and setters and no checks on either
 * value.
 */
package com.RalriNor.LottoTastic;

class DrawingInfoHelper {

	long lotteryId;
	
	String title;

	public DrawingInfoHelper(long lotteryId, String title) {
		this.lotteryId = lotteryId;
		this.title = title;
	}

	public long getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
