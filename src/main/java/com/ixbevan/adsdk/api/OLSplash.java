/*
 * Starts SplashActivity from the given activity; what the splash shows and when it finishes is
 * left to that activity.
 */
package com.ixbevan.adsdk.api;

import android.app.Activity;
import android.content.Intent;

import com.ixbevan.adsdk.huawei.SplashActivity;

/**
 * Splash ad, shown by SplashActivity over the game.
 */
public class OLSplash {

    private Activity mActivity = null;

    public OLSplash(Activity activity) {
        this.mActivity = activity;
    }

    public void show() {
        mActivity.startActivity(new Intent(mActivity, SplashActivity.class));
    }
}
