package com.bridavex.digitalcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    Activity activity;

    // the launcher activity that the manifest names, started as Android starts it
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the intent's component; asSubclass fails at once if the
        // launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the activity reaches the state a user would
        // see.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static List<String> unityMessages() {
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Before
    public void start() throws Exception {
        // AdsManager's state outlives a test in Robolectric's sandbox, as it outlives an activity in the game
        AdsManager.bannerShow = false;
        AdsManager.bannerView = null;
        AdsManager.isLoadedIad = false;
        AdsManager.iad = null;
        AdsManager.mttRewardVideoAd = null;
        activity = launch();
    }

    @Test
    public void startShowsThePlayerWithTheAdSdk() {
        assertSame(activity, UnityPlayerActivity.CurrentActivity);
        assertSame(UnityPlayerActivity.AdsMUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(UnityPlayerActivity.mTTAdNative);
    }

    @Test
    @Config(qualifiers = "w640dp-mdpi")
    public void bannerSitsAtTheBottomAtScreenWidthUntilRemoved() {
        AdsManager.AddBannerAds();
        // Called twice to check that a repeat call leaves one banner, not two.
        AdsManager.AddBannerAds();
        FrameLayout player = UnityPlayerActivity.AdsMUnityPlayer;
        assertEquals(1, player.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) player.getChildAt(0).getLayoutParams();
        // At mdpi one dp is one pixel, so the w640dp screen gives a 640-pixel width.
        assertEquals(640, params.width);
        assertEquals(100, params.height);
        // The mask drops the horizontal bits, so only the bottom placement is checked.
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);

        AdsManager.RemoveBannerAds();
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void interstitialTellsUnityAndToastsTheDownload() {
        AdsManager.InitIntAds();
        AdsManager.ShowInt(0);
        assertEquals(List.of("lasso_button.WatchVideoFinish()"), unityMessages());
        assertTrue(ShadowToast.showedToast("下载中"));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedVideoUnlocksTheItemOnce() {
        AdsManager.InitRewardVideo();
        AdsManager.ShowRewardVideo();
        assertEquals(List.of("GlobalControl.UnlockItem()"), unityMessages());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second show without a new load sends no second unlock and opens a dialog instead,
        // though mttRewardVideoAd stays set.
        AdsManager.ShowRewardVideo();
        assertEquals(1, unityMessages().size());
        assertEquals("未能加载视频", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNotNull(AdsManager.mttRewardVideoAd);
    }

    @Test
    public void anEmptyCodeIdLoadsNoAd() {
        String bannerID = Constants.bannerID, videoID = Constants.videoID;
        Constants.bannerID = Constants.videoID = "";
        try {
            AdsManager.AddBannerAds();
            assertEquals(0, UnityPlayerActivity.AdsMUnityPlayer.getChildCount());
            AdsManager.InitRewardVideo();
            assertEquals("empty code id", ShadowToast.getTextOfLatestToast());
            assertNull(AdsManager.mttRewardVideoAd);
        } finally {
            // Restored in finally because Constants' static ids would otherwise stay blank for
            // later tests, even when an assert fails.
            Constants.bannerID = bannerID;
            Constants.videoID = videoID;
        }
    }

    @Test
    public void showIntBeforeAnyLoadShowsNothing() {
        // After the reset iad is null and isLoadedIad is false, so the call must neither throw nor
        // message the game.
        AdsManager.ShowInt(0);
        assertTrue(unityMessages().isEmpty());
    }
}
