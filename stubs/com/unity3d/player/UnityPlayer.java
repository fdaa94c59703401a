//Stand-in for Unity's player, which is not rebuilt: logs the message sent to the scene
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	/**
	 * This only logs, unlike Unity, which calls the named method on the scene object.
	 */
	public static void UnitySendMessage(String obj, String method, String message) {
		Log.i("Unity", obj + "." + method + "(" + message + ")");
	}
}
