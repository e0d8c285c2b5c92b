package com.ixbevan.adsdk.huawei.nativead;

import android.app.Activity;

import com.huawei.hms.ads.nativead.NativeAd;
import com.ylt.atpmnz.huawei.R;

/**
 * Native interstitial ad view: NativeMsg's view and close control in the full-screen layout.
 */
public class NativeInterstitial extends NativeMsg {

    public NativeInterstitial(Activity activity, NativeAd nativeAd) {
        super(activity, nativeAd, R.layout.native_interstitial);
    }
}
