package com.billing.unity;

import android.content.Intent;
import android.util.Log;

import com.billing.IabHelper;
import com.unity3d.player.UnityPlayerNativeActivity;

//Unity native player activity that routes activity results to the billing helper first
public class UnityCustomNativeActivity extends UnityPlayerNativeActivity {

   /**
    * Stays null until setBilling is called; until then every activity result goes to the Unity
    * native player activity unchanged.
    */
   private IabHelper billing;

   public void setBilling(IabHelper _billing){
      billing = _billing;
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   Log.d("Billing","onActivityResult(" + requestCode + "," + resultCode + "," + data);
	   
	   //Pass the result to IABUtil.  If it doesn't handle it then we will
	   if (billing == null || !billing.handleActivityResult(requestCode, resultCode, data)){
		   super.onActivityResult(requestCode, resultCode, data);
	   }else{
		   // The helper claimed this result, so the Unity native player activity never sees it.
		   Log.d("Billing", "onActivityResult handled by IABUtil.");
	   }
   }
}
