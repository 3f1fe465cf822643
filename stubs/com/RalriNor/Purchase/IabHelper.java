// Stand-in for the in-app billing client: there is no store here. Setup and inventory queries
// succeed and own nothing; every purchase flow ends unpaid. The key passed in is not checked.
package com.RalriNor.Purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IabHelper {
	private static final int RESPONSE_OK = 0;
	private static final int RESPONSE_BILLING_UNAVAILABLE = 3;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		// The listener is called at once on the caller's thread, whereas the real helper binds to
		// the billing service and reports later.
		listener.onIabSetupFinished(new IabResult(RESPONSE_OK));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// Runs synchronously on the caller's thread, not on a worker thread as the real helper
		// does.
		listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK), new Inventory(null));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(RESPONSE_OK), new Inventory(querySkuDetails ? moreSkus : null));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		// No store screen is started and the failure comes back at once, whereas the real helper
		// starts the purchase screen and answers later through handleActivityResult.
		listener.onIabPurchaseFinished(new IabResult(RESPONSE_BILLING_UNAVAILABLE), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Always false, so no activity result is ever taken as a purchase reply, whereas the real
		// helper claims results that carry its request code.
		return false;
	}

	public void dispose() {
	}
}
