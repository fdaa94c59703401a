//Stand-in for Unity's player activity, which is not rebuilt
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
