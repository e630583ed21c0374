package com.dorsafen.convenientshoppinglist.utils;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * The app's ad hooks, served by the StartApp SDK.
 */
public class AdUtils {

    /** The main screen's gift box shows an ad now. */
    public static void onGiftBoxClick(Activity activity) {
        StartAppAd.showAd(activity);
    }

    /** Leaving a secondary screen asks for the ad shown as a screen is left. */
    public static void onFragmentChange(Activity activity) {
        StartAppAd.onBackPressed(activity);
    }
}
