/*
 * Holds the ad slot identifiers read by AdsManager, which passes bannerID, intID and videoID to
 * AdSlot.Builder.setCodeId.
 */
package com.bridavex.digitalcoloring;

public class Constants {
    public static String appID="YOUR_APP_ID";
    public static String splashID="YOUR_SPLASH_ID";

    public static String bannerID="YOUR_BANNER_ID";
    public static String intID="YOUR_INTERSTITIAL_ID";
    public static String videoID="YOUR_REWARD_VIDEO_ID";
}
