/*
 * Requests at most one HMS native ad for the native banner style and stores it in the inherited
 * adList. loadAd builds a NativeAdLoader on mContext and registers two listeners: the NativeAd
 * callback passes each delivered ad to addNativeAd, and the AdListener only logs. It asks for a
 * custom "dislike this ad" control and sets the choices position, then starts loading.
 */
package com.ixbevan.adsdk.huawei.adloader;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;

public class NativeBannerLoader extends BaseAdLoader {
    private static NativeBannerLoader instance = new NativeBannerLoader();

    public static NativeBannerLoader getInstance() {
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
        // In test mode this uses HW_NATIVE_BANNER_ID. Otherwise it uses PLAT_AD.NATIVE_MSG_ID, the
        // native feed slot, as HW_NATIVE_BANNER_ID is the native message test slot.
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_NATIVE_BANNER_ID : AdConstant.PLAT_AD.NATIVE_MSG_ID;
        final NativeAdLoader.Builder builder = new NativeAdLoader.Builder(mContext, adId);

        // 设置原生广告加载成功监听器
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The only path by which an ad reaches adList; failures never call it.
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
        // The request uses default parameters.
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
