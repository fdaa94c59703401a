/*
 * Receives the billing setup callback, keeps its result in a public field, and tells the named
 * Unity object with a fixed OnBillingSetupFinished message.
 */
package com.billing.unity;

import android.util.Log;

import com.billing.IabHelper;
import com.billing.IabResult;
import com.unity3d.player.UnityPlayer;

public class UnityIabSetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

	public IabResult result;
	private String unityObj;

	public UnityIabSetupFinishedListener(String _unityObj) {
		unityObj = _unityObj;
	}

	@Override
	public void onIabSetupFinished(IabResult _result) {
		// The message text is constant, so this field is the only place the outcome is kept.
		this.result = _result;

		Log.d("Billing", "Billing setup finished");
		UnityPlayer.UnitySendMessage(unityObj, "OnBillingSetupFinished", "Billing setup finished");
	}
}
