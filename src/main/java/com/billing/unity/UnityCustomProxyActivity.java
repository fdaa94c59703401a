/*
 * Launcher activity that starts the billing-aware Unity activity suited to the device and then
 * closes itself.
 */
package com.billing.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class UnityCustomProxyActivity extends Activity {
	
	/* UnityCustomNativeActivity - SDK 9 +
	 * UnityCustomActivity       - SDK < 9
	 * */
	@Override 
    protected void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			
			String[] activities = {"com.billing.unity.UnityCustomActivity", "com.billing.unity.UnityCustomNativeActivity"};
			// GINGERBREAD is API level 9, so SDK_INT 8 picks index 0 (UnityCustomActivity) and
			// SDK_INT 10 picks index 1 (UnityCustomNativeActivity).
			final int index = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? 0 : 1;
			final Class<?> activityClass = Class.forName(activities[index]);
	
			Intent intent = new Intent(this, activityClass);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			
			// Launch extras are copied across so the target activity receives them.
			Bundle extras = this.getIntent().getExtras();
			if (extras != null)
				intent.putExtras(extras);

			// finish() sits in finally, so the proxy closes whether the launch succeeds or the
			// class lookup fails.
			startActivity(intent);
		}catch (ClassNotFoundException e) { } 
		finally { finish(); }
	}
}
