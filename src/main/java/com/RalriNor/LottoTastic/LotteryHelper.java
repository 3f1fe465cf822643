/*
 * Holds one lottery's definition as plain fields: ids, region codes, main ball range and pick
 * count, an optional second "mega" ball set, display color, text and font, plus a free flag and a
 * URL. The constructor copies every value it keeps, and getters and setters give direct access
 * with no checks between related fields.
 */
package com.RalriNor.LottoTastic;

class LotteryHelper {
	/**
	 * lotteryId is a long and lotteryCode an int; they are separate values, and neither is derived
	 * from the other here.
	 */
	long lotteryId;
	int lotteryCode;
	String name;
	int countryCode;
	int stateCode;
	boolean predefined;
	/**
	 * nPicks, firstBallNumber, lastBallNumber and nBalls are stored as given; for a range of 1 to
	 * 49, nBalls is not computed or compared here, so callers must keep them consistent.
	 */
	int nPicks;
	boolean picksRepeat;
	int firstBallNumber;
	int lastBallNumber;
	int nBalls;
	int ballColor;
	/**
	 * The mega fields mirror the main ball fields for a second ball set, with their own repeat
	 * flag, color and label text.
	 */
	int nMegaPicks;
	boolean megaPicksRepeat;
	int megaFirstBallNumber;
	int megaLastBallNumber;
	int nMegaBalls;
	int megaBallColor;
	String megaBallText;
	boolean isFree;
	String url;
	int fontFace;
	
	/**
	 * predefined is declared as a Boolean but stored in a boolean field, so passing null throws a
	 * NullPointerException during unboxing. isLastBallBonusBall is accepted, but no field keeps
	 * it.
	 */
	public LotteryHelper(long lotteryId, int lotteryCode, String name,
			int countryCode, int stateCode, Boolean predefined,
			int nPicks, boolean isLastBallBonusBall, boolean picksRepeat,
			int firstBallNumber, int lastBallNumber, int nBalls,
			int ballColor, int nMegaPicks, boolean megaPicksRepeat, 
			int megaFirstBallNumber, int megaLastBallNumber, 
			int nMegaBalls, int megaBallColor, String megaBallText,
			boolean isFree, String url, int fontFace) {
		this.lotteryId = lotteryId;
		this.lotteryCode = lotteryCode;
		this.name = name;
		this.countryCode = countryCode;
		this.stateCode = stateCode;
		this.predefined = predefined;
		this.nPicks = nPicks;
		this.picksRepeat = picksRepeat;
		this.firstBallNumber = firstBallNumber;
		this.lastBallNumber = lastBallNumber;
		this.nBalls = nBalls;
		this.ballColor = ballColor;
		this.nMegaPicks = nMegaPicks;
		this.megaPicksRepeat = megaPicksRepeat;
		this.megaFirstBallNumber = megaFirstBallNumber;
		this.megaLastBallNumber = megaLastBallNumber;
		this.nMegaBalls = nMegaBalls;
		this.megaBallColor = megaBallColor;
		this.megaBallText = megaBallText;
		this.isFree = isFree;
		this.url = url;
		this.fontFace = fontFace;
	}

	public int getFontFace() {
		return fontFace;
	}

	public void setFontFace(int fontFace) {
		this.fontFace = fontFace;
	}
	
	public boolean isFree() {
		return isFree;
	}

	public void setFree(boolean isFree) {
		this.isFree = isFree;
	}

	public int getLotteryCode() {
		return lotteryCode;
	}

	public void setLotteryCode(int lotteryCode) {
		this.lotteryCode = lotteryCode;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isPredefined() {
		return predefined;
	}

	public void setPredefined(boolean predefined) {
		this.predefined = predefined;
	}

	public boolean isPicksRepeat() {
		return picksRepeat;
	}

	public void setPicksRepeat(boolean picksRepeat) {
		this.picksRepeat = picksRepeat;
	}

	public int getLastBallNumber() {
		return lastBallNumber;
	}

	public void setLastBallNumber(int lastBallNumber) {
		this.lastBallNumber = lastBallNumber;
	}

	public boolean isMegaPicksRepeat() {
		return megaPicksRepeat;
	}

	public void setMegaPicksRepeat(boolean megaPicksRepeat) {
		this.megaPicksRepeat = megaPicksRepeat;
	}

	public int getMegaLastBallNumber() {
		return megaLastBallNumber;
	}

	public void setMegaLastBallNumber(int megaLastBallNumber) {
		this.megaLastBallNumber = megaLastBallNumber;
	}

	public int getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(int countryCode) {
		this.countryCode = countryCode;
	}

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public int getBallColor() {
		return ballColor;
	}

	public void setBallColor(int ballColor) {
		this.ballColor = ballColor;
	}

	public int getFirstBallNumber() {
		return firstBallNumber;
	}

	public void setFirstBallNumber(int firstBallNumber) {
		this.firstBallNumber = firstBallNumber;
	}

	public int getMegaBallColor() {
		return megaBallColor;
	}

	public void setMegaBallColor(int megaBallColor) {
		this.megaBallColor = megaBallColor;
	}

	public int getMegaFirstBallNumber() {
		return megaFirstBallNumber;
	}

	public void setMegaFirstBallNumber(int megaFirstBallNumber) {
		this.megaFirstBallNumber = megaFirstBallNumber;
	}
	
	public String getMegaBallText() {
		return megaBallText;
	}

	public void setMegaBallText(String megaBallText) {
		this.megaBallText = megaBallText;
	}

	public long getLotteryId() {
		return lotteryId;
	}

	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}

	/**
	 * Returns only the name, so anything that shows this object through toString shows the lottery
	 * name, or null if the name was never set.
	 */
	public String toString() {
		return name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored count as given; it is not computed from the first and last ball numbers.
	 */
	public int getNBalls() {
		return nBalls;
	}

	public void setNBalls(int nBalls) {
		this.nBalls = nBalls;
	}

	public int getNPicks() {
		return nPicks;
	}

	public void setNPicks(int nPicks) {
		this.nPicks = nPicks;
	}

	public int getNMegaBalls() {
		return nMegaBalls;
	}

	public void setNMegaBalls(int nMegaBalls) {
		this.nMegaBalls = nMegaBalls;
	}

	public int getNMegaPicks() {
		return nMegaPicks;
	}

	public void setNMegaPicks(int nMegaPicks) {
		this.nMegaPicks = nMegaPicks;
	}

}
