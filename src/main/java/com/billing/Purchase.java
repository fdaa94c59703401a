package com.billing;

import org.json.JSONException;
import org.json.JSONObject;

//One purchase as Google Play reports it
public class Purchase {

	public String sku;
	public String token;

	/**
	 * Throws JSONException on bad JSON or a missing productId or purchaseToken.
	 */
	public Purchase(String _json) throws JSONException {
		JSONObject json = new JSONObject(_json);
		sku = json.getString("productId");
		token = json.getString("purchaseToken");
	}
}
