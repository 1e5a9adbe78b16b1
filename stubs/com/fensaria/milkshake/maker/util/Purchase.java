/* Stands in for the Play in-app billing service here: it is not rebuilt. It answers unpaid. */
package com.fensaria.milkshake.maker.util;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
