package com.RalriNor.LottoTastic;

/**
 * One row of the lottery, country and state map: the lottery code is listed under the country
 * code and the state code.
 */
class CountryStateMapHelper {
	int lotteryCode;
	int countryCode;
	int stateCode;
	
	public CountryStateMapHelper(int tmpLotteryCode, int tmpCountryCode, int tmpStateCode) {
		lotteryCode = tmpLotteryCode;
		countryCode = tmpCountryCode;
		stateCode = tmpStateCode;
	}
	
	public int getLotteryCode() {
		return(lotteryCode);
	}
	
	public int getCountryCode() {
		return(countryCode);
	}
	
	public int getStateCode() {
		return(stateCode);
	}
}
