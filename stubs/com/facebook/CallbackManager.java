// Stand-in for the Facebook callback manager: no share dialog ever returns a result to it.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
	public static class Factory {
		public static CallbackManager create() {
			return new CallbackManager();
		}
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
