/*
 * Shows an interstitial on request. A cached native interstitial is preferred and rendered into a
 * full-screen overlay; otherwise a standard interstitial is shown, rate-limited by the shared
 * timestamp AdConstant.INTERSTITIAL_SHOWD_TIME. When neither can be shown, the listener receives
 * NOAD. The overlay is built once in the constructor and stays invisible until an ad fills it.
 * Each show also requests fresh ads so the cache is refilled for the next call. removeAd hides the
 * overlay after a delay and reports the close.
 */
package com.ixbevan.adsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbevan.adsdk.cross.CrossInterstitial;
import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdStyle;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;
import com.ixbevan.adsdk.huawei.nativead.NativeInterstitial;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.nativead.NativeAd;

public class OLInterstitial{

    private Activity mActivity = null;
    private Context mContext = null;
    private FrameLayout adFrameLayout;
    private OLAdListener adListener;
    /**
     * new Handler() binds to the constructing thread's looper; removeAd's delayed work runs there.
     */
    private Handler handler = new Handler();

    public OLInterstitial(Activity activity){
        this.mActivity = activity;
        this.mContext = activity;

        adFrameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        adFrameLayout.setLayoutParams(params);
        // Starts invisible so the empty overlay does not cover the game until an ad is placed in
        // it.
        adFrameLayout.setVisibility(FrameLayout.INVISIBLE);

        ViewGroup unityContainer = mActivity.findViewById(android.R.id.content);
        // Requires the content view's first child to be a ViewGroup; otherwise the cast or addView
        // fails.
        ViewGroup frameLayout = (ViewGroup) unityContainer.getChildAt(0);
        frameLayout.addView(adFrameLayout);
    }

    /**
     * There is a single listener slot, and a later call replaces it.
     */
    public void setAdListener(OLAdListener adListener) {
        this.adListener = adListener;
    }

    public void show(){
        // Posted to the UI thread because showing changes views.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOLInterstitial();
            }
        });
    }

    /**
     * Example of the 15000 ms gate: if the last standard close was at 100000 ms, a call at 110000
     * gives 10000, which is not above 15000, so NOAD is reported without trying. A call at 116000
     * gives 16000 and fetches an ad.
     */
    public void showOLInterstitial(){
        Object obj = AdLoaderMgr.getInstance().getAd(AdType.NATIVE, AdStyle.INTERSTITIAL);
        if (obj != null) {
            showNativeAd(obj);
        }
        else {
            // Normal interstitials are limited to one per 15 seconds
            if (System.currentTimeMillis() - AdConstant.INTERSTITIAL_SHOWD_TIME > 15000) {
                Object ad = AdLoaderMgr.getInstance().getAd(AdType.INTERSTITIAL, null);
                if (ad != null) {
                    showNormalAd(ad);
                }
                else {
                    if (adListener != null) {
                        adListener.onError(OLAdListener.ErrorType.NOAD);
                    }
                }
                // The standard interstitial is only reloaded when the time gate passed.
                AdLoaderMgr.getInstance().loadAd(AdType.INTERSTITIAL, null);
            }
            else {
                if (adListener != null) {
                    adListener.onError(OLAdListener.ErrorType.NOAD);
                }
            }
        }
        // The native interstitial cache is refilled on every call, whether or not an ad was shown.
        AdLoaderMgr.getInstance().loadAd(AdType.NATIVE, AdStyle.INTERSTITIAL);
    }

    /**
     * The object comes from the NATIVE type slot and is cast to NativeAd. Any earlier overlay
     * content is replaced, and the view's close is forwarded to this wrapper's listener.
     */
    private void showNativeAd(Object object) {
        NativeAd nativeAd = (NativeAd) object;
        NativeInterstitial nativeInterstitial = new NativeInterstitial(mActivity, nativeAd);
        View view = nativeInterstitial.getView();
        nativeInterstitial.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(view);
        adFrameLayout.setVisibility(FrameLayout.VISIBLE);

    }

    private void showNormalAd(Object object) {
        InterstitialAd interstitialAd = (InterstitialAd) object;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // This listener replaces InterstitialLoader's, so the clock restarts here.
                AdConstant.INTERSTITIAL_SHOWD_TIME = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
        // The standard interstitial draws its own window over the given activity, not inside
        // adFrameLayout.
        interstitialAd.show(mActivity);
    }

    /**
     * Uses the same overlay steps as showNativeAd, with the view taken from a CrossInterstitial.
     */
    private void showCrossAd(Object object) {
        CrossInterstitial crossInterstitial = (CrossInterstitial) object;
        View view = crossInterstitial.getView();
        crossInterstitial.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(view);
        adFrameLayout.setVisibility(FrameLayout.VISIBLE);
    }

    public void removeAd() {
        // The 500 ms delay runs on the handler's looper before the overlay is cleared.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeAdOLInterstitial();
            }
        }, 500);
    }

    /**
     * Reports onClose, so a caller such as AdMgr can bring its banner back.
     */
    public void removeAdOLInterstitial() {
        adFrameLayout.setVisibility(FrameLayout.INVISIBLE);
        adFrameLayout.removeAllViews();
        if (adListener != null) {
            adListener.onClose();
        }
    }

}
