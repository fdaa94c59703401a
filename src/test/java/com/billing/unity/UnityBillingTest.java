/*
 * Drives one full billing round under Robolectric. The proxy activity forwards its level extra to
 * the native activity, and a fake Play service is registered for binding. Setup, purchase,
 * inventory query and two consumes then run against the fake in that order, and each is checked
 * through its listener's stored fields.
 */
package com.billing.unity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.billing.IabHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

//Plays the Unity scene through the plug-in
@RunWith(RobolectricTestRunner.class)
public class UnityBillingTest {

	@Test
	public void scenePlaysEachBillingStep() throws Exception {
		Activity proxy = Robolectric.buildActivity(UnityCustomProxyActivity.class, new Intent().putExtra("level", 2)).create().get();
		Intent started = shadowOf(proxy).getNextStartedActivity();
		assertEquals(UnityCustomNativeActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("level", 0));
		UnityCustomNativeActivity activity = Robolectric.buildActivity(UnityCustomNativeActivity.class, started).setup().get();

		IInAppBillingService play = new IInAppBillingService();
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Billing"), play);
		IabHelper billing = new IabHelper(activity);
		activity.setBilling(billing);
		UnityIabSetupFinishedListener setup = new UnityIabSetupFinishedListener("Store");
		billing.startSetup(setup);
		// Runs the pending bind callback; until then the setup listener has no result.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, setup.result.response);

		// With paid set, the purchase screen records the SKU as owned and returns its data without
		// RESPONSE_CODE, which reads as 0.
		play.paid = true;
		UnityPurchaseFinishedListener purchase = new UnityPurchaseFinishedListener("Store");
		billing.launchPurchaseFlow(activity, "gems", 7, purchase);
		// The screen's intent goes straight back as request 7's result.
		activity.onActivityResult(7, Activity.RESULT_OK, play.purchaseScreen("gems"));
		assertEquals("gems", purchase.purchase.sku);

		UnityQueryInventoryFinishedListener query = new UnityQueryInventoryFinishedListener("Store");
		billing.queryInventoryAsync(query);
		// The fake uses the SKU as the token.
		assertEquals("gems", query.inventory.get("gems").token);

		UnityConsumeFinishedListener consume = new UnityConsumeFinishedListener("Store");
		billing.consumeAsync(purchase.purchase, consume);
		assertEquals(0, consume.result.response);
		// The first consume removed the owned entry, so the fake answers 8.
		billing.consumeAsync(purchase.purchase, consume);
		assertEquals(8, consume.result.response);
	}
}
