/*
 * Replays a chosen series of AdsManager calls against the launched activity and prints, after
 * each, the banner's size, the latest toast and the latest dialog title; log lines, including
 * messages for the game, go to standard output too.
 */
package com.bridavex.digitalcoloring;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

// Example: does the Unity scripts' part, calling AdsManager's static methods by name, in the order of -Dcalls.
@RunWith(RobolectricTestRunner.class)
public class UnityScripts {

    @Test
    public void run() throws Exception {
        AdsManagerTest.launch();
        ShadowLog.stream = System.out;
        // Without -Dcalls the split gives one empty name, so the loop still prints the state once
        // while calling nothing.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            for (Method method : AdsManager.class.getMethods()) {
                if (method.getName().equals(call)) {
                    // A method with parameters gets a single 0, as ShowInt(0) does in the tests;
                    // every public method with the matching name is invoked.
                    method.invoke(null, method.getParameterCount() == 0 ? new Object[0] : new Object[] {0});
                }
            }
            View banner = AdsManager.bannerView;
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println(call + " -> banner: " + (banner == null ? "none" : banner.getLayoutParams().width + "x" + banner.getLayoutParams().height)
                    + ", toast: " + ShadowToast.getTextOfLatestToast() + ", dialog: " + (dialog == null ? null : shadowOf(dialog).getTitle()));
        }
    }
}
