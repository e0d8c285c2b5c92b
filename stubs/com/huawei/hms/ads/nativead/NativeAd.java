// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): a loaded native ad, made from
// its request (the title names the slot id); clicks report to the AdListener of its loader.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;

public class NativeAd {
    private final String title;
    final AdListener adListener;

    NativeAd(String adId, AdListener adListener) {
        this.title = "Native ad " + adId;
        this.adListener = adListener;
    }

    public String getTitle() {
        return title;
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
