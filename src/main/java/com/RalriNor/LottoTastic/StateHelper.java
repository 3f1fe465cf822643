package com.RalriNor.LottoTastic;

/**
 * Pairs a state code with a display title. Code 0 means all states, 1 means none, and 2 is
 * Multi-State.
 */
class StateHelper {
	private static final int ALL_STATE_CODE = 0;
	private static final int NONE_STATE_CODE = 1;
	int stateCode;
	String title;
	
	public StateHelper(int tmpStateCode, String tmpTitle) {
		stateCode = tmpStateCode;
		title = tmpTitle;
	}
	
	public static boolean isAll(int state) {
		return(state == ALL_STATE_CODE);
	}
	public static boolean isNone(int state) {
		return(state == NONE_STATE_CODE);
	}
	
	public int getStateCode() {
		return(stateCode);
	}
	
	public String getTitle() {
		return(title);
	}
	
	/**
	 * The default is the all-states code, not a specific state.
	 */
	public static int getStateCodeDefault() {
		return(ALL_STATE_CODE);
	}
}
