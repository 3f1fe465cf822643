// Stand-in for a SKU's store listing: there is no store, so the title, description and price are
// plain text made from the SKU itself.
package com.RalriNor.Purchase;

public class SkuDetails {
	private final String sku;

	SkuDetails(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String getTitle() {
		return sku.replace('_', ' ');
	}

	public String getDescription() {
		return sku.replace('_', ' ');
	}

	public String getPrice() {
		return "no price: " + sku;
	}
}
