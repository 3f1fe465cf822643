// Stand-in for the Facebook share dialog: nothing is sent anywhere; the content is only logged.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	private static final String TAG = ShareDialog.class.getSimpleName();

	public ShareDialog(Activity activity) {
	}

	public static boolean canShow(Class<?> contentType) {
		return true;
	}

	public void show(ShareLinkContent content) {
		Log.d(TAG, "show " + content);
	}
}
