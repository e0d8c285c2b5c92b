/*
 * Central entry point that fans out to the per-format loader singletons. init hands one Activity
 * to all nine loaders and schedules prefetching. loadAd, getAd and isAdLoaded then route an
 * (AdType, AdStyle) pair to the matching loader. AdStyle matters only when the type is NATIVE, and
 * CROSS is never routed anywhere.
 */
package com.ixbevan.adsdk.huawei.adloader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * 统一处理各广告加载器
 */
public class AdLoaderMgr {
    /**
     * Eager singleton. init must run before loadAd, because it hands the Activity to the loaders.
     */
    private static AdLoaderMgr instance = new AdLoaderMgr();
    /**
     * Set only by init; stays null until then.
     */
    private Activity mActivity;
    private Context mContext;

    public static AdLoaderMgr getInstance() {
        return instance;
    }

    public enum AdType {
        SPLASH,
        INTERSTITIAL,
        BANNER,
        REWARD,
        NATIVE,
        CROSS
    }
    public enum AdStyle {
        SPLASH,
        FLOAT,
        INTERSTITIAL,
        BANNER,
        MESSAGE,
    }

    /**
     * Uses the same Activity as both Activity and Context. Splash, native splash, native float and
     * native banner ads are not prefetched here; they load only through loadAd.
     */
    public void init(Activity activity) {
        mActivity = activity;
        mContext = activity;
        RewardLoader.getInstance().init(mActivity);
        NativeMsgLoader.getInstance().init(mActivity);
        BannerLoader.getInstance().init(mActivity);
        InterstitialLoader.getInstance().init(mActivity);
        NativeInterstitialLoader.getInstance().init(mActivity);
        NativeBannerLoader.getInstance().init(mActivity);
        SplashLoader.getInstance().init(mActivity);
        NativeSplashLoader.getInstance().init(mActivity);
        NativeFloatLoader.getInstance().init(mActivity);

        // The banner, interstitials and reward ad are prefetched 1 s after init.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BannerLoader.getInstance().loadAd();
                InterstitialLoader.getInstance().loadAd();
                NativeInterstitialLoader.getInstance().loadAd();
                RewardLoader.getInstance().loadAd();
            }
        },1000);
        // The native message feed is requested 3 s after init, 2 s after the other prefetches.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeMsgLoader.getInstance().loadAd();
            }
        },1000 * 3);
    }

    /**
     * `new Handler()` binds to the Looper of the thread that builds it. The eager singleton runs
     * this initializer on whichever thread first touches AdLoaderMgr, so that thread must have a
     * Looper, or the constructor throws.
     */
    private Handler handler = new Handler();

    /**
     * Pairs that match no branch, such as NATIVE with no style or CROSS, do nothing.
     */
    public void loadAd(AdType type, AdStyle style) {
        if (type == AdType.NATIVE) {
            if (style == AdStyle.SPLASH) {
                NativeSplashLoader.getInstance().loadAd();
            } else if (style == AdStyle.FLOAT) {
                NativeFloatLoader.getInstance().loadAd();
            } else if (style == AdStyle.BANNER) {
                NativeBannerLoader.getInstance().loadAd();
            } else if (style == AdStyle.INTERSTITIAL){
                NativeInterstitialLoader.getInstance().loadAd();
            } else if (style == AdStyle.MESSAGE) {
                NativeMsgLoader.getInstance().loadAd();
            }
        } else if (type == AdType.BANNER) {
            BannerLoader.getInstance().loadAd();
        } else if (type == AdType.REWARD) {
            RewardLoader.getInstance().loadAd();
        } else if (type == AdType.INTERSTITIAL) {
            InterstitialLoader.getInstance().loadAd();
        } else if (type == AdType.SPLASH) {
            SplashLoader.getInstance().loadAd();
        }
    }

    /**
     * NATIVE with MESSAGE or INTERSTITIAL, REWARD, INTERSTITIAL and BANNER can return an ad. Every
     * other pair returns null.
     */
    public Object getAd(AdType type, AdStyle style) {
        if (type == AdType.NATIVE) {
            if (style == AdStyle.MESSAGE) {
                return NativeMsgLoader.getInstance().getAd();
            } else if (style == AdStyle.INTERSTITIAL) {
                return NativeInterstitialLoader.getInstance().getAd();
            }
        } else if (type == AdType.REWARD) {
            return RewardLoader.getInstance().getAd();
        } else if (type == AdType.INTERSTITIAL) {
            return InterstitialLoader.getInstance().getAd();
        } else if (type == AdType.BANNER) {
            return BannerLoader.getInstance().getAd();
        }
        return null;
    }

    /**
     * Only NATIVE with MESSAGE and REWARD can return true. For REWARD, a missing ad also starts a
     * request. That ad arrives later through the listener, so a false here can turn true on a
     * later call.
     */
    public boolean isAdLoaded(AdType type, AdStyle style) {
        if (type == AdType.NATIVE) {
            if (style == AdStyle.MESSAGE) {
                return NativeMsgLoader.getInstance().isLoad();
            }
        } else if (type == AdType.REWARD) {
            if (!RewardLoader.getInstance().isLoad()) {
                RewardLoader.getInstance().loadAd();
            }
            return RewardLoader.getInstance().isLoad();
        }
        return false;
    }

}
