//Stand-in for Unity's native player activity, which is not rebuilt
package com.unity3d.player;

public class UnityPlayerNativeActivity extends android.app.Activity {
}
