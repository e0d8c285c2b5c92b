/*
 * Shows a native message ad in a strip anchored to the bottom of the screen. Calls are throttled
 * to one accepted show per 3000 ms and skipped entirely while AdConstant.APP_REVIEWING is set.
 * Where the strip is attached depends on MainActivity.isUnityActivity. show posts to the UI
 * thread, takes a cached native MESSAGE ad and always requests a replacement. hide clears the
 * strip at once without notifying anyone; removeAd clears it after 500 ms and reports onClose.
 */
package com.ixbevan.adsdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbevan.MainActivity;
import com.ixbevan.adsdk.cross.CrossMsg;
import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdStyle;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;
import com.ixbevan.adsdk.huawei.nativead.NativeMsg;
import com.ixbevan.adsdk.utils.Utils;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.nativead.NativeAd;

public class OLMsg {

    private Activity mActivity = null;
    private Context mContext = null;
    private FrameLayout adFrameLayout;
    private OLAdListener adListener;
    /**
     * Time of the last accepted show, in ms; 0 lets the first call through.
     */
    private long showTime = 0;
    /**
     * Minimum gap between accepted shows, in ms.
     */
    private int intervalTime = 3000;
    private Handler handler = new Handler();
    public String TAG = "TTTTTTT";

    public OLMsg(Activity activity){
        this.mActivity = activity;
        this.mContext = activity;

        adFrameLayout = new FrameLayout(mContext);
        // The strip is full width and only as tall as its content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Outside the game activity, the strip is added directly to the window with a 1 px bottom
        // margin.
        if (!MainActivity.isUnityActivity) {
            Log.e(TAG, "OLBanner: 这里不是unity的activity");
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = 1;
            adFrameLayout.setLayoutParams(params);
            adFrameLayout.setVisibility(FrameLayout.INVISIBLE);
            mActivity.addContentView(adFrameLayout, params);
        }
        else {
            Log.e(TAG, "OLBanner: 这里是unity的activity嗷嗷嗷嗷");
            params.gravity = Gravity.BOTTOM;
            // Inside the game activity, the strip sits 50 dp above the bottom edge within the
            // content view's first child.
            params.bottomMargin = Utils.dip2px(mContext, 50);
            adFrameLayout.setLayoutParams(params);
            adFrameLayout.setVisibility(FrameLayout.INVISIBLE);

            ViewGroup unityContainer = mActivity.findViewById(android.R.id.content);
            ViewGroup frameLayout = (ViewGroup) unityContainer.getChildAt(0);
            frameLayout.addView(adFrameLayout);
        }
    }

    public void setAdListener(OLAdListener adListener) {
        this.adListener = adListener;
    }

    public void show(){
        // Returns before showTime is updated, so a skipped call does not use up the throttle
        // window.
        if (AdConstant.APP_REVIEWING) {
            return;
        }
        long now = System.currentTimeMillis();
        // With showTime at 10000, a call at 12000 (gap 2000) is dropped and one at 13000 is
        // accepted. The time is recorded before knowing whether an ad exists, so a NOAD result
        // still blocks calls for the next 3 s.
        if (now - showTime < intervalTime) {
            return;
        }
        showTime = now;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOLMsg();
            }
        });
    }

    public void showOLMsg(){
        Object obj = AdLoaderMgr.getInstance().getAd(AdType.NATIVE, AdStyle.MESSAGE);
        if (obj != null) {
            showNativeAd(obj);
        }
        else {
            if (adListener != null) {
                adListener.onError(OLAdListener.ErrorType.NOAD);
            }
        }
        // The cache is refilled on every attempt, whether or not an ad was shown.
        AdLoaderMgr.getInstance().loadAd(AdType.NATIVE, AdStyle.MESSAGE);
    }

    private void showNativeAd(Object object) {
        NativeAd nativeAd = (NativeAd) object;
        NativeMsg nativeMsg = new NativeMsg(mActivity, nativeAd);
        View view = nativeMsg.getView();
        nativeMsg.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(view);

        // addView into a FrameLayout gives the child FrameLayout.LayoutParams, so the cast holds.
        // The ad is then fixed at 280 dp wide and centred in the strip.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = Utils.dip2px(mContext, 280);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);

        adFrameLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the same strip layout as showNativeAd, with the view taken from a CrossMsg.
     */
    private void showCrossAd(Object object) {
        CrossMsg crossMsg = (CrossMsg) object;
        View view = crossMsg.getView();
        crossMsg.setAdListener(new OLAdListener() {
            @Override
            public void onClose() {
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
        adFrameLayout.removeAllViews();
        adFrameLayout.addView(view);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = Utils.dip2px(mContext, 280);
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);

        adFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Skipped in debug builds or safe mode. Its 60000 ms gate on the shared timestamp is stricter
     * than OLInterstitial's 15000 ms. No listener is attached here, so showing from this path does
     * not update the timestamp.
     */
    private void showNormalInterstitial() {
        if (Utils.isDebugApp(mContext) || Utils.isSafeMode()) {
            return;
        }
        if (System.currentTimeMillis() - AdConstant.INTERSTITIAL_SHOWD_TIME > 60000) {
            Object ad = AdLoaderMgr.getInstance().getAd(AdType.INTERSTITIAL, null);
            if (ad != null) {
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                interstitialAd.show(mActivity);
            }
            AdLoaderMgr.getInstance().loadAd(AdType.INTERSTITIAL, null);
        }
    }

    /**
     * Unlike removeAd, this clears the strip without calling the listener.
     */
    public void hide() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideOLMsg();
            }
        });
    }

    public void hideOLMsg() {
        adFrameLayout.setVisibility(FrameLayout.INVISIBLE);
        adFrameLayout.removeAllViews();
    }

    public void removeAd() {
        // After 500 ms, clears the strip on the handler's looper, then reports onClose.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeAdOLMsg();
            }
        }, 500);
    }

    public void removeAdOLMsg() {
        adFrameLayout.setVisibility(FrameLayout.INVISIBLE);
        adFrameLayout.removeAllViews();
        if (adListener != null) {
            adListener.onClose();
        }

    }
}
