/*
 * Loads native ads for one slot and stops requesting while one is held in the shared list, which
 * BaseAdLoader.getAd empties. Subclasses change only the slot, by overriding getAdId.
 */
package com.ixbevan.adsdk.huawei.adloader;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;

/**
 * Keeps at most one loaded native splash ad, added from the native-loaded callback.
 */
public class NativeSplashLoader extends BaseAdLoader {
    private static NativeSplashLoader instance = new NativeSplashLoader();

    public static NativeSplashLoader getInstance() {
        return instance;
    }

    private int MAX_SIZE = 1;

    /**
     * AdConstant.IS_TEST picks the test slot, else the live one.
     */
    protected String getAdId() {
        return AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_NATIVE_SPLASH_ID : AdConstant.PLAT_AD.NATIVE_SPLASH_ID;
    }

    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        NativeAdLoader loader = new NativeAdLoader.Builder(mContext, getAdId())
                .setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        LogUtil.d(TAG, "onNativeAdLoaded");
                        // The ad joins the list only from this callback, so isLoad stays false
                        // until the request completes, and stays false if it fails.
                        adList.add(nativeAd);
                    }
                })
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdFailed(int errorCode) {
                        // A failed request only logs and nothing retries, so the next ad comes
                        // only from another loadAd call.
                        LogUtil.e(TAG, "onAdFailed, errorCode: " + errorCode);
                    }
                })
                .build();
        loader.loadAd(new AdParam.Builder().build());
    }
}
