// Stand-in for the Facebook SDK entry point: there is nothing to initialize.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	public static void sdkInitialize(Context applicationContext) {
	}
}
