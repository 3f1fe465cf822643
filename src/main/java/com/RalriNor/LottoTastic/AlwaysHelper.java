/*
 * Plain data holder linking a ball number to a position within a lottery, flagged as mega or
 * normal ball, with a getter and setter for each field.
 */
package com.RalriNor.LottoTastic;

class AlwaysHelper   
{
	long lotteryId;
	int position;
	int ballNumber;
	boolean isMega;
	/**
	 * Stores the four values as given, without range or null checks.
	 */
	public AlwaysHelper(long lotteryId, int position, int ballNumber, boolean isMega)
	{
		this.lotteryId = lotteryId;
		this.position = position;
		this.ballNumber = ballNumber;
		this.isMega = isMega;
	}

	public long getLotteryId()
	{
		return lotteryId;
	}

	public void setLotteryId(long lotteryId)
	{
		this.lotteryId = lotteryId;
	}

	public int getPosition()
	{
		return position;
	}

	public void setPosition(int position)
	{
		this.position = position;
	}

	public int getBallNumber()
	{
		return ballNumber;
	}

	public void setBallNumber(int ballNumber)
	{
		this.ballNumber = ballNumber;
	}

	public boolean isMega()
	{
		return isMega;
	}

	public void setMega(boolean isMega)
	{
		this.isMega = isMega;
	}

}
