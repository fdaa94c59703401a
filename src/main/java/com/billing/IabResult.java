package com.billing;

//Google Play's response code for one billing step, 0 for success
public class IabResult {

	/**
	 * Nonzero means failure, including the 1 and 6 that IabHelper sets.
	 */
	public int response;

	public IabResult(int _response) {
		response = _response;
	}
}
