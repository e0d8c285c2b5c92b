/*
 * Requests at most one HMS native ad for the native interstitial slot and keeps it in the
 * inherited adList. AdLoaderMgr prefetches it 1 s after init and can return it through
 * getAd(NATIVE, INTERSTITIAL). Delivered ads reach adList through addNativeAd. When the user
 * leaves the app through the ad, the listener calls removeAd on AdMgr.mInterstitialAd.
 */
package com.ixbevan.adsdk.huawei.adloader;

import com.ixbevan.adsdk.AdMgr;
import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

public class NativeInterstitialLoader extends BaseAdLoader {
    private static NativeInterstitialLoader instance = new NativeInterstitialLoader();

    public static NativeInterstitialLoader getInstance() {
        return instance;
    }

    /**
     * Cap on ads held at once. It counts only ads already passed to addNativeAd.
     */
    private int MAX_SIZE = 1;

    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        // IS_TEST selects the native interstitial test slot or the production NATIVE_INTERSTITIAL
        // ID.
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_NATIVE_INTER_ID : AdConstant.PLAT_AD.NATIVE_INTERSTITIAL;
        final NativeAdLoader.Builder builder = new NativeAdLoader.Builder(mContext, adId);

        // 设置原生广告加载成功监听器
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                addNativeAd(nativeAd);
            }
        })
                // 设置广告状态监听器
                .setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        LogUtil.d(TAG, " All ad loaded");
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        LogUtil.e(TAG, "onAdFailed, errorCode: "+ errorCode);
                    }

                    @Override
                    public void onAdClicked() {
                        LogUtil.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdLeave() {
                        LogUtil.d(TAG, "onAdLeave");
                        // This acts on AdMgr's object, not on this loader's adList, which keeps
                        // its entry.
                        AdMgr.mInterstitialAd.removeAd();
                    }

                    @Override
                    public void onAdImpression() {
                        LogUtil.d(TAG, "onAdImpression");
                    }
                });

        // 请求自定义“关闭该广告”
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(true)
                .setChoicesPosition(4)
                .build();
        builder.setNativeAdOptions(nativeAdConfiguration);

        // 创建NativeAdLoader对象
        NativeAdLoader loader = builder.build();
        AdParam adParam = new AdParam.Builder().build();
        // 加载原生广告
        loader.loadAd(adParam);
    }

    /**
     * Appends without checking MAX_SIZE; the cap is enforced only at the top of loadAd.
     */
    public void addNativeAd(NativeAd nativeAd) {
        LogUtil.d(TAG, "onNativeAdLoaded");
        adList.add(nativeAd);
    }
}
