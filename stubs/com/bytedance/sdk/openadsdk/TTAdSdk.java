// Stand-in for the ByteDance ad SDK's entry point: keeps the config it is initialised with.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
