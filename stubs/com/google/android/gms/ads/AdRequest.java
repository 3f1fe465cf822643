// Stand-in for an ad request: it carries nothing, as there is no ad network to send it to.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
