// Stand-in for the ByteDance ad SDK's banner: a blank view.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {

    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }
}
