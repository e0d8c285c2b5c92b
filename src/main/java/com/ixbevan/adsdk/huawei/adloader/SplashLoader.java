/*
 * Loads a portrait splash view for the splash slot and holds it once loaded; no new request starts
 * while one is held.
 */
package com.ixbevan.adsdk.huawei.adloader;

import android.content.res.Configuration;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

/**
 * Keeps at most one loaded splash view, added from its loaded callback.
 */
public class SplashLoader extends BaseAdLoader {
    private static SplashLoader instance = new SplashLoader();

    public static SplashLoader getInstance() {
        return instance;
    }

    private int MAX_SIZE = 1;

    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_SPLASH_ID : AdConstant.PLAT_AD.SPLASH_ID;
        // A new view is built for each request, and this same instance is what onAdLoaded adds, so
        // the held ad is the view itself.
        SplashView splashView = new SplashView(mContext);
        AdParam adParam = new AdParam.Builder().build();
        splashView.load(adId, Configuration.ORIENTATION_PORTRAIT, adParam, new SplashView.SplashAdLoadListener() {
            public void onAdLoaded() {
                LogUtil.d(TAG, "onAdLoaded");
                adList.add(splashView);
            }

            // Failure only logs; the view is never added, so the list stays empty.
            public void onAdFailedToLoad(int errorCode) {
                LogUtil.e(TAG, "onAdFailedToLoad, errorCode: " + errorCode);
            }
        });
    }
}
