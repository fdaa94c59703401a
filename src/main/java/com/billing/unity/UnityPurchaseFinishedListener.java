/*
 * Receives the purchase-finished callback, stores the result and purchase in public fields, and
 * sends a fixed OnPurchaseFinished message to the named Unity object.
 */
package com.billing.unity;

import android.util.Log;

import com.billing.IabHelper;
import com.billing.IabResult;
import com.billing.Purchase;
import com.unity3d.player.UnityPlayer;

public class UnityPurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

	public Purchase purchase;
	public IabResult result;
	private String unityObj;

	public UnityPurchaseFinishedListener(String _unityObj) {
		unityObj = _unityObj;
	}

	@Override
	public void onIabPurchaseFinished(IabResult _result, Purchase _info) {
		this.result = _result;
		this.purchase = _info;

		Log.d("Billing", "Purchase finished");
		UnityPlayer.UnitySendMessage(unityObj, "OnPurchaseFinished", "Purchase finished");
	}
}
