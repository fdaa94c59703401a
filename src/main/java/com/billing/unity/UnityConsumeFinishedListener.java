/*
 * Receives the billing helper's consume callback, stores the purchase and result in public fields,
 * then sends a fixed OnConsumeFinished message to the Unity object named at construction.
 */
package com.billing.unity;

import android.util.Log;

import com.billing.IabHelper;
import com.billing.IabResult;
import com.billing.Purchase;
import com.unity3d.player.UnityPlayer;

public class UnityConsumeFinishedListener implements IabHelper.OnConsumeFinishedListener {

	public Purchase purchase;
	public IabResult result;
	private String unityObj;

	public UnityConsumeFinishedListener(String _unityObj) {
		unityObj = _unityObj;
	}

	@Override
	public void onConsumeFinished(Purchase _purchase, IabResult _result) {
		// Both fields are set before the message goes out, because the message text never carries
		// the outcome.
		this.purchase = _purchase;
		this.result = _result;

		Log.d("Billing", "Consume finished");
		UnityPlayer.UnitySendMessage(unityObj, "OnConsumeFinished", "Consume finished");
	}
}
