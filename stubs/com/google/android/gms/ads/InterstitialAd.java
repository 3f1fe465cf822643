// Stand-in for the full-screen interstitial ad: there is no ad network, so a load is logged and
// fails, and the ad is never loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = InterstitialAd.class.getSimpleName();
	private static final int ERROR_CODE_NO_FILL = 3;

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.d(TAG, "loadAd " + adUnitId);
		if (adListener != null)
			adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		Log.d(TAG, "show " + adUnitId);
	}
}
