/* Stands in for the Play in-app billing service here: it is not rebuilt. It answers unpaid. */
package com.fensaria.milkshake.maker.util;

/** Holds no purchase. */
public class Inventory {
	public Purchase getPurchase(String sku) {
		return null;
	}
}
