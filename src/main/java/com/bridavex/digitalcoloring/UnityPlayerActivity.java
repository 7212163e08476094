/*
 * Hosts the Unity player as the whole screen and sets up the ad SDK at start. onCreate stores this
 * activity, the player and an ad loader in static fields, which outlive the activity, so other
 * classes in the package can reach them; the loader is made after TTAdSdk.init with
 * Constants.appID. Each later lifecycle callback is passed on to the player.
 */
package com.bridavex.digitalcoloring;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

    static Activity CurrentActivity;
    static UnityPlayer AdsMUnityPlayer;
    static TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
        AdsMUnityPlayer = new UnityPlayer(this);
        setContentView(AdsMUnityPlayer);

        TTAdSdk.init(this, new TTAdConfig.Builder().appId(Constants.appID).build());
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsMUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsMUnityPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is torn down before the activity's own teardown, the reverse of onCreate's
        // order.
        AdsMUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AdsMUnityPlayer.windowFocusChanged(hasFocus);
    }
}
