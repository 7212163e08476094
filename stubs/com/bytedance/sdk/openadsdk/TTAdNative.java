// Stand-in for the ByteDance ad SDK's ad loader: no network; a load fails without an app id or a code id,
// else it hands over a stand-in ad at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTAdNative {

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    // why a load of this slot fails, or null when it loads
    private static String error(AdSlot slot) {
        if (TTAdSdk.config == null || TTAdSdk.config.appId == null || TTAdSdk.config.appId.isEmpty()) {
            return "ad SDK not initialised with an app id";
        }
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            return "empty code id";
        }
        return null;
    }

    /**
     * All three loads call back before returning, while the SDK fetches over the network and calls
     * back later.
     */
    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        String error = error(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            listener.onBannerAdLoad(new TTBannerAd(new View(context)));
        }
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        String error = error(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            listener.onInteractionAdLoad(new TTInteractionAd());
        }
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = error(slot);
        if (error != null) {
            listener.onError(-1, error);
        } else {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        }
    }
}
