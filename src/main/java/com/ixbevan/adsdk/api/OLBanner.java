package com.ixbevan.adsdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbevan.MainActivity;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;
import com.huawei.hms.ads.banner.BannerView;

/**
 * Banner ad in a strip anchored at the bottom, built like OLMsg's strip but with no margin.
 */
public class OLBanner {

    private Activity mActivity = null;
    private Context mContext = null;
    private FrameLayout adFrameLayout;

    public OLBanner(Activity activity){
        this.mActivity = activity;
        this.mContext = activity;

        adFrameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        adFrameLayout.setLayoutParams(params);
        adFrameLayout.setVisibility(FrameLayout.INVISIBLE);

        if (!MainActivity.isUnityActivity) {
            mActivity.addContentView(adFrameLayout, params);
        }
        else {
            ViewGroup unityContainer = mActivity.findViewById(android.R.id.content);
            ViewGroup frameLayout = (ViewGroup) unityContainer.getChildAt(0);
            frameLayout.addView(adFrameLayout);
        }
    }

    public void show() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOLBanner();
            }
        });
    }

    /**
     * A loaded banner joins the strip and is resumed; its impression then drops the older banner.
     * With none loaded, the strip shows what it had. The next banner is requested on every call.
     */
    public void showOLBanner() {
        Object obj = AdLoaderMgr.getInstance().getAd(AdType.BANNER, null);
        if (obj != null) {
            BannerView bannerView = (BannerView) obj;
            adFrameLayout.addView(bannerView);
            bannerView.resume();
        }
        adFrameLayout.setVisibility(FrameLayout.VISIBLE);
        AdLoaderMgr.getInstance().loadAd(AdType.BANNER, null);
    }

    public void hide() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adFrameLayout.setVisibility(FrameLayout.INVISIBLE);
            }
        });
    }
}
