// Stand-in for the ByteDance ad SDK's banner: a view of one solid colour, for the ad's art.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.View;

public class TTBannerAd {

    private final View view;

    TTBannerAd(View view) {
        this.view = view;
        view.setBackgroundColor(Color.rgb(255, 152, 0));
    }

    public View getBannerView() {
        return view;
    }
}
