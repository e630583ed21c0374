/*
 * Stand-in for StartApp's ad SDK (com.startapp:inapp-sdk), which is not served here and whose ad
 * service is not rebuilt: just the members the app calls. It shows no ad and logs each request
 * under the tag "StartAppAd".
 */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    private static final String TAG = "StartAppAd";

    public static boolean showAd(Context context) {
        Log.i(TAG, "showAd from " + context.getClass().getSimpleName());
        return false;
    }

    public static boolean onBackPressed(Context context) {
        Log.i(TAG, "onBackPressed from " + context.getClass().getSimpleName());
        return false;
    }
}
