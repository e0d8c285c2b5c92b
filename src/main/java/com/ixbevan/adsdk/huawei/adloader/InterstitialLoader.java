/*
 * Prefetches at most one HMS InterstitialAd into the inherited adList, using the context set by
 * init. loadAd returns early once an ad is held. Otherwise it creates the ad, attaches a listener
 * that adds it on success and only logs on failure, and starts the request.
 */
package com.ixbevan.adsdk.huawei.adloader;

import android.app.Activity;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

public class InterstitialLoader extends BaseAdLoader {
    private static InterstitialLoader instance = new InterstitialLoader();

    public static InterstitialLoader getInstance() {
        return instance;
    }

    /**
     * Cap on ads held at once. Only ads added by onAdLoaded count toward it.
     */
    private int MAX_SIZE = 1;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // The timestamp starts from init time rather than 0.
        AdConstant.INTERSTITIAL_SHOWD_TIME = System.currentTimeMillis();
    }

    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        // 创建InterstitialAd对象
        InterstitialAd interstitialAd = new InterstitialAd(mContext);
        // 设置广告位ID
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_INTERSTITIAL_ID : AdConstant.PLAT_AD.INTERSTITIAL_ID;
        interstitialAd.setAdId(adId);
        // 设置广告状态监听
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.d(TAG, "onAdLoaded");
                // Only a fully loaded ad enters adList; after a failure, the next loadAd call
                // requests again.
                adList.add(interstitialAd);
            }

            @Override
            public void onAdFailed(int errorCode) {
                LogUtil.e(TAG, "onAdFailed, errorCode: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                LogUtil.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdLeave() {
                LogUtil.d(TAG, "onAdLeave");
            }

            @Override
            public void onAdClosed() {
                LogUtil.d(TAG, "onAdClosed");
                AdConstant.INTERSTITIAL_SHOWD_TIME = System.currentTimeMillis();
            }

            @Override
            public void onAdImpression() {
                LogUtil.d(TAG, "onAdImpression");
            }
        };
        interstitialAd.setAdListener(adListener);
        // 创建广告请求对象
        AdParam adParam = new AdParam.Builder().build();
        // 加载广告
        interstitialAd.loadAd(adParam);
    }
}
