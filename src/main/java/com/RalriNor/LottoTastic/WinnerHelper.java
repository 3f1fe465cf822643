package com.RalriNor.LottoTastic;

/** Helper class for drawing winners. */
class WinnerHelper {

/**
 * Fields are package-private, so code in this package can read or change them directly, bypassing
 * the setters; nothing here checks any value.
 */
int place;
long titleId;
long nameId;
String name;
long prizeId;
	
	/** Get the assigned element place. */
	public int getPlace() {
		return place;
	}

	/** Set the assigned element place. */
	public void setPlace(int place) {
		this.place = place;
	}

	/** Constructor. */
	public WinnerHelper(int place, long titleId, long nameId, String name, long prizeId) {
		this.place = place;
		this.titleId = titleId;
		this.nameId = nameId;
		this.name = name;
		this.prizeId = prizeId;
	}

	/** Get the database Title ID. */
	public long getTitleId() {
		return titleId;
	}

	/** Set the database Title ID. */
	public void setTitleId(long titleId) {
		this.titleId = titleId;
	}

	/** Get the database ID. */
	public long getNameId() {
		return nameId;
	}

	/** Set the database ID. */
	public void setNameId(long nameId) {
		this.nameId = nameId;
	}

	/** Get the database name. */
	public String getName() {
		return name;
	}

	/** Set the database name. */
	public void setName(String name) {
		this.name = name;
	}

	/** Get the database prize ID. */
	public long getPrizeId() {
		return prizeId;
	}

	/** Set the database prize ID. */
	public void setPrizeId(long prizeId) {
		this.prizeId = prizeId;
	}
}
