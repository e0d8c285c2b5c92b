package com.ixbevan.adsdk.utils;

import android.util.Log;

/**
 * Log calls of the ad library.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
