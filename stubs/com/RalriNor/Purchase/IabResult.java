// Stand-in for a billing result: a response code, where 0 is success and anything else a failure.
package com.RalriNor.Purchase;

public class IabResult {
	private final int response;

	IabResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
