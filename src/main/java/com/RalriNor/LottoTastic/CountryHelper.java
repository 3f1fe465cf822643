/*
 * Holds a country code together with a display title. Static checks on raw codes treat 0 as all
 * countries, which is also the default, and 1 as the US. These static helpers compare plain ints,
 * so they need no instance, while the fields can still be changed through setters.
 */
package com.RalriNor.LottoTastic;

class CountryHelper {
	private static final int ALL_COUNTRY_CODE = 0;
	private static final int US_COUNTRY_CODE = 1;
	int countryCode;
	String title;
	
	public CountryHelper(int tmpCountryCode, String tmpTitle) {
		countryCode = tmpCountryCode;
		title = tmpTitle;
	}
	
	public static boolean isAll(int country) {
		return(country == ALL_COUNTRY_CODE);
	}
	public static boolean isUS(int country) {
		return(country == US_COUNTRY_CODE);
	}
	
	public int getCountryCode() {
		return(countryCode);
	}
	
	public void setCountryCode(int tmpCountryCode) {
		countryCode = tmpCountryCode;
	}
	
	public String getTitle() {
		return(title);
	}
	
	public void setTitle(String tmpTitle) {
		title = tmpTitle;
	}
	
	public static int getCountryCodeUS() {
		return(US_COUNTRY_CODE);
	}
	
	public static int getCountryCodeDefault() {
		return(ALL_COUNTRY_CODE);
	}
}
