/*
 * Carries the settings of one ball in one lottery's drawing: its number, odds, type, location,
 * draw order and position values for normal and mega balls, plus a use flag and optional graphics.
 * It has no logic of its own; each field has a plain getter and setter. The fields are
 * package-private, so code in the same package may also read or change them directly, without the
 * setters.
 */
package com.RalriNor.LottoTastic;

import com.RalriNor.Graphics.BallGraphics;

public class DrawingBallInfoHelper {

	/**
	 * Not set by the constructor, so it stays null until setBallGraphics is called.
	 */
	BallGraphics ballGraphics;
	
	public BallGraphics getBallGraphics() {
		return ballGraphics;
	}

	public void setBallGraphics(BallGraphics ballGraphics) {
		this.ballGraphics = ballGraphics;
	}

	/**
	 * A long, matching the lottery id type that Customize passes to DBAdapter.getLottery.
	 */
	long lotteryId;
	int ballNumber;
	int odds;
	BallType type;
	int ballLocation;
	int ballDrawnOrder;
	/**
	 * Each mega field here and below pairs with the normal ball field declared just before it.
	 */
	int megaBallDrawnOrder;
	int ballPositionAlways;
	int megaBallPositionAlways;
	int ballPositionRandom;
	int megaBallPositionRandom;
	
	boolean useThisBall;
	
	/**
	 * Takes every field except ballGraphics, in declaration order, and stores each value as given
	 * with no checks; since most parameters are ints, swapping two of them still compiles but
	 * fills the wrong fields.
	 */
	public DrawingBallInfoHelper(long lotteryId, int ballNumber, int odds,
			BallType type, int ballLocation, int ballDrawnOrder,
			int megaBallDrawnOrder, int ballPositionAlways,
			int megaBallPositionAlways, int ballPositionRandom,
			int megaBallPositionRandom, boolean useThisBall) {
		this.lotteryId = lotteryId;
		this.ballNumber = ballNumber;
		this.odds = odds;
		this.type = type;
		this.ballLocation = ballLocation;
		this.ballDrawnOrder = ballDrawnOrder;
		this.megaBallDrawnOrder = megaBallDrawnOrder;
		this.ballPositionAlways = ballPositionAlways;
		this.megaBallPositionAlways = megaBallPositionAlways;
		this.ballPositionRandom = ballPositionRandom;
		this.megaBallPositionRandom = megaBallPositionRandom;
		this.useThisBall = useThisBall;
	}

	public boolean isUseThisBall() {
		return useThisBall;
	}

	public void setUseThisBall(boolean useThisBall) {
		this.useThisBall = useThisBall;
	}

	public int getBallPositionRandom() {
		return ballPositionRandom;
	}

	public void setBallPositionRandom(int ballPositionRandom) {
		this.ballPositionRandom = ballPositionRandom;
	}

	public int getMegaBallPositionRandom() {
		return megaBallPositionRandom;
	}

	public void setMegaBallPositionRandom(int megaBallPositionRandom) {
		this.megaBallPositionRandom = megaBallPositionRandom;
	}

	public int getBallPositionAlways() {
		return ballPositionAlways;
	}

	public void setBallPositionAlways(int ballPositionAlways) {
		this.ballPositionAlways = ballPositionAlways;
	}

	public int getMegaBallPositionAlways() {
		return megaBallPositionAlways;
	}

	public void setMegaBallPositionAlways(int megaBallPositionAlways) {
		this.megaBallPositionAlways = megaBallPositionAlways;
	}

	public long getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}

	public int getBallNumber() {
		return ballNumber;
	}

	public void setBallNumber(int ballNumber) {
		this.ballNumber = ballNumber;
	}

	public int getOdds() {
		return odds;
	}

	public void setOdds(int odds) {
		this.odds = odds;
	}

	public BallType getType() {
		return type;
	}

	public void setType(BallType type) {
		this.type = type;
	}

	public int getBallLocation() {
		return ballLocation;
	}

	public void setBallLocation(int ballLocation) {
		this.ballLocation = ballLocation;
	}

	public int getBallDrawnOrder() {
		return ballDrawnOrder;
	}

	public void setBallDrawnOrder(int ballDrawnOrder) {
		this.ballDrawnOrder = ballDrawnOrder;
	}

	public int getMegaBallDrawnOrder() {
		return megaBallDrawnOrder;
	}

	public void setMegaBallDrawnOrder(int megaBallDrawnOrder) {
		this.megaBallDrawnOrder = megaBallDrawnOrder;
	}
}
