// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): splash display callbacks.
package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
