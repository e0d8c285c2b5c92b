/*
 * Static facade that holds one instance of each ad wrapper and forwards show and hide calls to
 * them. init must run first, because every other method uses the static fields it fills. An
 * interstitial request first hides the banner and native message strip, then brings the banner
 * back when the interstitial closes or reports no ad. Reward callbacks go to
 * MainActivity.instance.
 */
package com.ixbevan.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ixbevan.MainActivity;
import com.ixbevan.adsdk.api.OLAdListener;
import com.ixbevan.adsdk.api.OLBanner;
import com.ixbevan.adsdk.api.OLInterstitial;
import com.ixbevan.adsdk.api.OLMsg;
import com.ixbevan.adsdk.api.OLReward;
import com.ixbevan.adsdk.api.OLSplash;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.utils.HomeWatcher;
import com.ixbevan.adsdk.utils.Utils;

public class AdMgr {

    public static Context mContext = null;
    /**
     * The same object is stored as both Context and Activity, so a Context that is not an Activity
     * makes init throw ClassCastException.
     */
    public static Activity mActivity = null;
    public static OLSplash mSplashAd;
    public static OLInterstitial mInterstitialAd;
    public static OLBanner mBannerAd;
    public static OLMsg mNativeMsgAd;
    public static OLReward mRewardAd;

    /**
     * Cleared each time showRewardAd starts a reward ad.
     */
    public static boolean isRewarded = false;

    /**
     * The wrapper constructors attach their overlays to the first child of the activity's content
     * view, so the activity layout must already be set when this runs.
     */
    public static void init(Context context){
        mContext = context;
        mActivity = (Activity) context;
        mSplashAd = new OLSplash(mActivity);
        mBannerAd = new OLBanner(mActivity);
        mNativeMsgAd = new OLMsg(mActivity);
        mInterstitialAd = new OLInterstitial(mActivity);
        mRewardAd = new OLReward(mActivity);
        AdLoaderMgr.getInstance().init(mActivity);
        HomeWatcher.getInstance(mContext).startWatch();
    }

    public static Activity getActivity() {
        return AdMgr.mActivity;
    }

    public static void showSplashAd(){
        mSplashAd.show();
    }

    public static void showInterstitialAd(){
        // Only one listener is kept, so each call replaces the previous caller's callbacks. Only a
        // NOAD error restores the banner; other error types leave it hidden.
        mInterstitialAd.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
                showBannerAd();
            }

            @Override
            public void onError(ErrorType errorType) {
                if (errorType == ErrorType.NOAD) {
                    showBannerAd();
                }
            }
        });
        // Hiding both the banner and the message strip first keeps them from sitting over the
        // interstitial.
        AdMgr.hideBannerAd();
        AdMgr.hideNativeAd();
        mInterstitialAd.show();
    }

    /**
     * Index 1 shows the native message strip instead. Any other value, for example 0 or 2, takes
     * the full interstitial path.
     */
    public static void showInterstitialAd(int index){
        if(index == 1) {
            showNativeAd();
        }else {
            showInterstitialAd();
        }
    }

    public static void showBannerAd(){
        mBannerAd.show();
    }

    public static void hideBannerAd(){
        mBannerAd.hide();
    }

    public static void showNativeAd(){
        // The empty listener replaces any earlier one, so callbacks left from a previous caller do
        // not run.
        mNativeMsgAd.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onError(ErrorType errorType) {
            }
        });
        mNativeMsgAd.show();
    }

    public static void hideNativeAd(){
        mNativeMsgAd.hide();
    }

    public static void showRewardAd() {
        mRewardAd.setAdListener(new OLAdListener() {
            @Override
            public void onReward() {
                OnReward();
            }
        });
        mRewardAd.show();
        isRewarded = false;
    }

    /**
     * Reward ads have no style, hence the null style argument.
     */
    public static boolean isRewardAdReady() {
        return AdLoaderMgr.getInstance().isAdLoaded(AdLoaderMgr.AdType.REWARD, null);
    }

    /**
     * Needs MainActivity.instance to be set when the reward arrives.
     */
    public static void OnReward() {
        MainActivity.instance.sendSuccss();
    }

    /**
     * The bundle records the name and a ResName built from it: name "Foo" gives "Foo.gif".
     */
    public static void navigateToAG(int id, String name, String channelId) {
        Utils.openHuaweiStore(mContext, channelId, id, "unity_cross_plugin");
        Bundle bundle = new Bundle();
        bundle.putString("AdType", "unity_cross_plugin");
        bundle.putString("AppName", name);
        bundle.putString("ResName", name + ".gif");
    }

}
