/*
 * Keeps at most one HMS 320x50 BannerView, ready to be handed out through the inherited adList.
 * loadAd builds the view on mActivity, so init must have run first. It starts the request and
 * pauses the view straight away. The listener adds the view only on success. On impression, it
 * strips every sibling from whatever parent the view has been placed in.
 */
package com.ixbevan.adsdk.huawei.adloader;

import android.view.View;
import android.view.ViewGroup;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public class BannerLoader extends BaseAdLoader {
    private static BannerLoader instance = new BannerLoader();

    public static BannerLoader getInstance() {
        return instance;
    }

    /**
     * Cap on ads held at once. The check counts only ads already added by the load callback.
     */
    private int MAX_SIZE = 1;
    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_BANNER_ID : AdConstant.PLAT_AD.BANNER_ID;
        BannerView bannerView = new BannerView(mActivity);
        bannerView.setAdId(adId);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.d(TAG, "onAdLoaded");
                // Added only on success; onAdFailed just logs, so the next loadAd call tries
                // again.
                adList.add(bannerView);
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
            }

            @Override
            public void onAdImpression() {
                LogUtil.d(TAG, "onAdImpression");
                // A banner not yet attached to a parent leaves everything as it is.
                ViewGroup parent = (ViewGroup) bannerView.getParent();
                if (null == parent) {
                    return;
                }
                int size = parent.getChildCount();
                if (size > 1) {
                    // The loop walks backwards because removeView shifts the later children down.
                    // For example, children [A, banner, B]: i=2 removes B, i=1 skips the banner,
                    // i=0 removes A, leaving only the banner.
                    for (int i = size - 1; i >= 0; i--) {
                        View child = parent.getChildAt(i);
                        if (child != bannerView) {
                            parent.removeView(child);
                        }
                    }
                }
            }
        };
        bannerView.setAdListener(adListener);

        // 创建广告请求对象
        AdParam adParam = new AdParam.Builder().build();
        // 加载广告
        bannerView.loadAd(adParam);
        // The view is paused right after the request is issued.
        bannerView.pause();
    }



}
