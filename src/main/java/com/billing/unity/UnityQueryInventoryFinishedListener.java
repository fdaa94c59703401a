/*
 * Receives the inventory query callback, keeps the result and inventory in public fields, and
 * signals the named Unity object with a fixed OnQueryInventoryFinished message.
 */
package com.billing.unity;

import android.util.Log;

import com.billing.IabHelper;
import com.billing.IabResult;
import com.billing.Inventory;
import com.unity3d.player.UnityPlayer;

public class UnityQueryInventoryFinishedListener implements IabHelper.QueryInventoryFinishedListener {

	public IabResult result;
	public Inventory inventory;
	private String unityObj;

	public UnityQueryInventoryFinishedListener(String _unityObj) {
		unityObj = _unityObj;
	}

	@Override
	public void onQueryInventoryFinished(IabResult _result, Inventory _inventory) {
		this.result = _result;
		// Each callback overwrites both fields, so they always reflect only the latest query.
		this.inventory = _inventory;

		Log.d("Billing", "Query inventory finished");

		UnityPlayer.UnitySendMessage(unityObj, "OnQueryInventoryFinished", "Query inventory finished");
	}
}
