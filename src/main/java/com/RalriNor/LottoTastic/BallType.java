package com.RalriNor.LottoTastic;

/**
 * Five ball kinds, with conversion to and from stored ints: None 0, FixedLocationAlways 1,
 * FixedLocationRandom 2, Unlucky 3, RandomLocationAlways 4. These codes do not follow declaration
 * order, because Unlucky is 3. Any unknown int, such as 7 or -1, maps to RandomLocationAlways,
 * which converts back to 4.
 */
enum BallType {
	None,
	FixedLocationAlways,
	FixedLocationRandom,
	RandomLocationAlways,
	Unlucky;
	
	public static BallType getEnumFromInt(int num) {
		BallType ball;
		switch(num) {
		case 0:
			ball = BallType.None;
			break;
		case 1:
			ball = BallType.FixedLocationAlways;
			break;
		case 2:
			ball = BallType.FixedLocationRandom;
			break;
		case 3:
			ball = BallType.Unlucky;
			break;
		default:
			ball = BallType.RandomLocationAlways;
			break;
		}
		return(ball);
	}
	
	public static int getIntFromEnum(BallType ballType) {
		int ballNo;
		switch (ballType) {
		case None:
			ballNo = 0;
			break;
		case FixedLocationAlways:
			ballNo = 1;
			break;
		case FixedLocationRandom:
			ballNo = 2;
			break;
		case Unlucky:
			ballNo = 3;
			break;
		default:
			ballNo = 4;
			break;
		}
		return(ballNo);
	}
}
