package com.RalriNor.LottoTastic;

/**
 * Pairs a lottery id with its title. Both can be replaced after construction.
 */
class DrawingInfoHelper {

	long lotteryId;
	
	String Title;

	public DrawingInfoHelper(long lotteryId, String Title) {
		this.lotteryId = lotteryId;
		this.Title = Title;
	}

	public long getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}
}
