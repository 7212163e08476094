// Stand-in for the ByteDance ad SDK's interstitial: a download-type ad (4) that, shown, reports its download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public int getInteractionType() {
        return 4;
    }

    /**
     * Unlike the SDK's ad, this fires show and a finished download at once and never dismisses.
     */
    public void showInteractionAd(Activity activity) {
        listener.onAdShow();
        downloadListener.onDownloadActive(100, 50, "app.apk", "app");
        downloadListener.onDownloadFinished(100, "app.apk", "app");
    }
}
