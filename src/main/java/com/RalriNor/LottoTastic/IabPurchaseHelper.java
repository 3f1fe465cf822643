/*
 * Reduces a billing Inventory to a purchased flag plus, when not purchased, the store details of
 * the single full-version SKU. History builds one after a successful inventory query and reads
 * only isPurchased. The SKU getters return null whenever no details were kept.
 */
package com.RalriNor.LottoTastic;

import android.content.Context;

import com.RalriNor.Purchase.Inventory;
import com.RalriNor.Purchase.Purchase;
import com.RalriNor.Purchase.SkuDetails;

public class IabPurchaseHelper {
	private static final String TAG = IabPurchaseHelper.class.getSimpleName();
	public static final String IAB_SKU_FULL = "sku_lotto_tastic_purchase_full";
	
	SkuDetails skuPurchasable;
	private boolean isPurchased;

	/**
	 * A recorded purchase takes priority; details are kept only for an unpurchased SKU that has
	 * them, so a purchased instance never holds details.
	 */
	public IabPurchaseHelper(Inventory inventory) {
		if (inventory.hasPurchase(IAB_SKU_FULL))
			isPurchased = true;
		else if (inventory.hasDetails(IAB_SKU_FULL)) {
			isPurchased = false;
			SkuDetails sku = inventory.getSkuDetails(IAB_SKU_FULL);
			if (sku != null)
				skuPurchasable = sku;
		} else
			isPurchased = false;
	}

	public String getSkuPurchase() {
		return skuPurchasable == null ? null : skuPurchasable.getSku();
	}

	public String getTitlePurchase() {
		return skuPurchasable == null ? null : skuPurchasable.getTitle();
	}

	public String getDescriptionPurchase() {
		return skuPurchasable == null ? null : skuPurchasable.getDescription();
	}

	public String getPricePurchase() {
		return skuPurchasable == null ? null : skuPurchasable.getPrice();
	}

	public boolean isPurchased() {
		return isPurchased;
	}

	public void setPurchased(boolean isPurchased) {
		this.isPurchased = isPurchased;
	}

	/**
	 * Developer payload check; every purchase is accepted.
	 */
	public static boolean verifyDeveloperPayload(Purchase p) {
		return true;
	}

	/**
	 * Returns the IAB key
	 */
	public static String getKey(Context context) {
		// Builds the billing public key by joining three string resources in this order; History
		// passes it to IabHelper to verify signatures.
		String key = context.getString(R.string.q)
				+ context.getString(R.string.e)
				+ context.getString(R.string.l);
		return key;
	}
}
