/*
 * Wraps Google Play's billing service for four steps: binding and checking support, listing owned
 * purchases, running the purchase screen, and consuming a purchase. startSetup must reach its
 * listener before any other step, because the other steps read the service field that the bind
 * sets. Each step except the purchase calls its listener at once, on the calling thread.
 * launchPurchaseFlow stores a request code and listener, and the caller must pass its activity
 * result to handleActivityResult, which answers that listener and clears it.
 */
package com.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

//Runs each billing step on Google Play's billing service and tells its listener
public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private Context context;
	/**
	 * Set when the bind connects and back to null on disconnect; queryInventoryAsync,
	 * launchPurchaseFlow and consumeAsync call through it without a check.
	 */
	private IInAppBillingService service;
	private int requestCode;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context _context) {
		context = _context;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		context.bindService(intent, new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				service = (IInAppBillingService) binder;
				// The answer for billing API version 3 becomes the setup result, with 0 meaning
				// supported.
				listener.onIabSetupFinished(new IabResult(service.isBillingSupported(3)));
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				service = null;
			}
		}, Context.BIND_AUTO_CREATE);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws JSONException {
		Bundle owned = service.getPurchases();
		Inventory inventory = new Inventory();
		// A later purchase with an SKU already in the map replaces the earlier one.
		for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
			Purchase purchase = new Purchase(json);
			inventory.put(purchase.sku, purchase);
		}
		listener.onQueryInventoryFinished(new IabResult(owned.getInt("RESPONSE_CODE")), inventory);
	}

	public void launchPurchaseFlow(Activity activity, String sku, int _requestCode, OnIabPurchaseFinishedListener listener) {
		requestCode = _requestCode;
		purchaseListener = listener;
		activity.startActivityForResult((Intent) service.getBuyIntent(sku).getParcelable("BUY_INTENT"), requestCode);
	}

	public boolean handleActivityResult(int _requestCode, int resultCode, Intent data) {
		// Returns false when no purchase is pending or the code belongs to another request, so the
		// caller can handle that result itself.
		if (purchaseListener == null || _requestCode != requestCode)
			return false;
		// Any result other than RESULT_OK becomes response 1. An OK result without RESPONSE_CODE
		// counts as 0, so purchase data that arrives alone is treated as a success.
		int response = resultCode == Activity.RESULT_OK ? data.getIntExtra("RESPONSE_CODE", 0) : 1;
		Purchase purchase = null;
		if (response == 0) {
			try {
				purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
			} catch (JSONException e) {
				// Purchase data that cannot be read turns the success into response 6 and leaves
				// the purchase null.
				response = 6;
			}
		}
		// The listener is cleared before it is called, so a second result for the same request
		// returns false.
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		listener.onIabPurchaseFinished(new IabResult(response), purchase);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new IabResult(service.consumePurchase(purchase.token)));
	}
}
