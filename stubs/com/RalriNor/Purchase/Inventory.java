// Stand-in for a billing inventory: it owns nothing and holds details for the SKUs it was asked
// about.
package com.RalriNor.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();

	Inventory(List<String> skus) {
		if (skus != null)
			for (String sku : skus)
				skuDetails.put(sku, new SkuDetails(sku));
	}

	public boolean hasPurchase(String sku) {
		return false;
	}

	public boolean hasDetails(String sku) {
		return skuDetails.containsKey(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return skuDetails.get(sku);
	}
}
