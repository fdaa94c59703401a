//Stand-in for Google Play's billing service, which is not rebuilt: answers unpaid until a test sets paid
package com.android.vending.billing;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;

public class IInAppBillingService extends Binder {

	public boolean paid;
	private ArrayList<String> owned = new ArrayList<>();

	/**
	 * Google Play's real call also takes package name and item type; here only the version
	 * decides.
	 */
	public int isBillingSupported(int apiVersion) {
		return apiVersion == 3 ? 0 : 3;
	}

	public Bundle getPurchases() {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", owned);
		return bundle;
	}

	public Bundle getBuyIntent(String sku) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("BUY_INTENT", new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku));
		return bundle;
	}

	public int consumePurchase(String purchaseToken) {
		return owned.remove("{\"productId\":\"" + purchaseToken + "\",\"purchaseToken\":\"" + purchaseToken + "\"}") ? 0 : 8;
	}

	//What Play's purchase screen hands back
	public Intent purchaseScreen(String sku) {
		if (!paid)
			return new Intent().putExtra("RESPONSE_CODE", 1);
		String data = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + sku + "\"}";
		owned.add(data);
		return new Intent().putExtra("INAPP_PURCHASE_DATA", data);
	}
}
