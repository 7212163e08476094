/*
 * Drives three kinds of ads inside the Unity activity through the ad SDK: a bottom banner, an
 * interstitial and a rewarded video. Each kind keeps its state in static fields. Each does its
 * view and SDK work by posting Runnables to the UI thread of UnityPlayerActivity.CurrentActivity,
 * using the shared mTTAdNative loader. Interstitials and rewarded videos follow a load-then-show
 * order: InitIntAds or InitRewardVideo must deliver an ad before ShowInt or ShowRewardVideo can
 * display it. Results go back to Unity scene objects through UnityPlayer.UnitySendMessage when an
 * interstitial appears and when a reward is verified.
 */
package com.bridavex.digitalcoloring;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class AdsManager {

    //баннер
    static boolean bannerShow=false;
    /**
     * The banner view currently attached to AdsMUnityPlayer, or null; set in onBannerAdLoad and
     * cleared whenever a banner is removed.
     */
    static View bannerView;
    /**
     * Rebuilt from the screen width on each successful load; it holds the params of the last
     * banner added.
     */
    static FrameLayout.LayoutParams layoutParams=null;

    /**
     * Does nothing while bannerShow is true, which only happens after a load delivered a view; the
     * flag is checked on the calling thread before anything is posted. The two Runnables run on
     * the UI thread in posting order, so any old banner view is detached before the new load is
     * requested.
     */
    public static void AddBannerAds(){
        if(!bannerShow){

            UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(bannerView!=null){
                        UnityPlayerActivity.AdsMUnityPlayer.removeView(bannerView);
                        bannerView=null;
                    }
                }
            });

            UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId(Constants.bannerID)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(640, 100)
                            .build();

                    UnityPlayerActivity.mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener(){

                        @Override
                        public void onError(int code, String message) {
                            Log.i("BannerAd","onError: "+code);
                            // Clearing the flag lets a later AddBannerAds call try again.
                            bannerShow=false;
                        }

                        @Override
                        public void onBannerAdLoad(TTBannerAd ad) {
                            bannerView = ad.getBannerView();
                            // Only a non-null view counts as shown; otherwise bannerShow keeps its
                            // value and nothing is added to the player frame.
                            if (bannerView != null) {
                                bannerShow=true;

                                //get screen width, scale banner height to keep 640x100 ratio
                                DisplayMetrics dm = new DisplayMetrics();
                                UnityPlayerActivity.CurrentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                                int ww = dm.widthPixels;
                                // For a 1080-pixel-wide screen: 1080 / 640f = 1.6875, times 100 =
                                // 168.75, cast down to 168 pixels tall. The float divisor keeps
                                // the fraction; integer division would give 1 and a flat 100-pixel
                                // banner.
                                int hh = (int) ((ww / 640f) * 100);
                                layoutParams = new FrameLayout.LayoutParams(ww, hh);

                                // Pins the banner to the bottom of the player frame, centred
                                // horizontally.
                                layoutParams.gravity= Gravity.BOTTOM | Gravity.CENTER;

                                UnityPlayerActivity.AdsMUnityPlayer.addView(bannerView,layoutParams);
                            }

                        }
                    });
                }
            });
        }

    }

    /**
     * Detaches and forgets the banner on the UI thread and resets bannerShow so AddBannerAds can
     * load again; with no banner attached, bannerShow is left untouched.
     */
    public static void RemoveBannerAds(){
        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bannerView!=null){
                    UnityPlayerActivity.AdsMUnityPlayer.removeView(bannerView);
                    bannerView=null;
                    bannerShow=false;
                }
            }
        });
    }





    //интер
    static boolean isLoadedIad=false;
    /**
     * Loaded interstitial, used by ShowInt only while isLoadedIad is true.
     */
    static TTInteractionAd iad=null;
    /**
     * Discards any held interstitial, then requests a fresh one; both steps are posted in order to
     * the UI thread, so the reset finishes before the request is made.
     */
    public static void InitIntAds(){

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(iad!=null){
                    isLoadedIad=false;
                    iad=null;
                }
            }
        });

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DisplayMetrics dm = new DisplayMetrics();
                UnityPlayerActivity.CurrentActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Requested square side is 80% of screen width; multiplying first means 1080
                // pixels gives 8640 / 10 = 864.
                int ww = dm.widthPixels*8/10;


                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(Constants.intID)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(ww, ww)
                        .build();

                UnityPlayerActivity.mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load leaves iad as reset above, so ShowInt does nothing until a
                        // later load succeeds.
                        isLoadedIad=false;
                    }

                    @Override
                    public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {

                        ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdShow() {
                                // Unity is told when the ad is displayed, not when it is clicked
                                // or dismissed.
                                UnityPlayer.UnitySendMessage("lasso_button","WatchVideoFinish","");
                            }

                            @Override
                            public void onAdDismiss() {

                            }
                        });

                        //4: download-type interaction
                        if (ttInteractionAd.getInteractionType() == 4) {
                            // Each download stage only shows a short toast over the current
                            // activity, or writes a log line for onIdle.
                            ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    Log.d("InteractionAd", "点击开始下载");
                                }

                                @Override
                                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                    TToast.show(UnityPlayerActivity.CurrentActivity, "下载中");
                                }

                                @Override
                                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                    TToast.show(UnityPlayerActivity.CurrentActivity, "下载暂停");
                                }

                                @Override
                                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                    TToast.show(UnityPlayerActivity.CurrentActivity, "下载失败");
                                }

                                @Override
                                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                    TToast.show(UnityPlayerActivity.CurrentActivity, "下载完成");
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    TToast.show(UnityPlayerActivity.CurrentActivity, "安装完成");
                                }
                            });
                        }



                        // The flag is set only after the listeners are attached, so any ad ShowInt
                        // displays already reports back to Unity.
                        isLoadedIad=true;
                        iad=ttInteractionAd;

                    }
                });
            }
        });
    }

    /**
     * Checks isLoadedIad on the calling thread and shows the ad on the UI thread; neither iad nor
     * the flag is cleared here, so the same ad stays available until InitIntAds runs again.
     */
    public static void ShowInt(int unused){
        if(isLoadedIad){
            UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    iad.showInteractionAd(UnityPlayerActivity.CurrentActivity);
                }
            });
        }
    }





    //rewardedVideo
    static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Loads one portrait rewarded video into mttRewardVideoAd, replacing any previous one on
     * success. Load errors reach the player as a toast carrying the SDK's message.
     */
    public static void InitRewardVideo(){

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(Constants.videoID)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("unlock") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setUserID("user123")//用户id
                        .setOrientation(1)//期望视频播放的方向：竖屏
                        .build();


                UnityPlayerActivity.mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(UnityPlayerActivity.CurrentActivity,message,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        mttRewardVideoAd = ttRewardVideoAd;
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {

                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                                // Only a verified reward unlocks the item in Unity; the amount and
                                // name arguments are not checked.
                                if(rewardVerify){
                                    UnityPlayer.UnitySendMessage("GlobalControl","UnlockItem","");

                                }
                            }
                        });
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {

                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }
                        });
                    }

                    @Override
                    public void onRewardVideoCached() {

                    }
                });

            }
        });

    }

    /**
     * Each loaded ad is shown at most once, because the field is nulled right after the show call.
     * Until InitRewardVideo delivers another ad, calls take the else branch, which shows a dialog
     * and starts that load.
     */
    public static void ShowRewardVideo(){

        UnityPlayerActivity.CurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mttRewardVideoAd) {
                    mttRewardVideoAd.showRewardVideoAd(UnityPlayerActivity.CurrentActivity);
                    mttRewardVideoAd = null;
                }
                else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayerActivity.CurrentActivity);
                    builder.setTitle("未能加载视频");
                    builder.setMessage("加载奖励视频失败，请检查网络连接并稍后重试");
                    // With a null listener the button only closes the dialog.
                    builder.setPositiveButton("好的", null);
                    builder.show();

                    // Called here on the UI thread; it posts its own Runnable, so the new load
                    // starts after this Runnable returns.
                    InitRewardVideo();
                }
            }
        });

    }
}
