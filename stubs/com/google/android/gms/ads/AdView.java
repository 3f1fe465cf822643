// Stand-in for the banner ad view declared in the layouts: there is no ad network, so a load is
// only logged and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = AdView.class.getSimpleName();

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.d(TAG, "loadAd");
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
