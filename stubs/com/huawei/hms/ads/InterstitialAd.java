// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): a request for a slot id
// loads, its callback posted on the main looper; an empty slot id fails. show() reports opened,
// impression and closed.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    private String adId;
    private AdListener adListener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public void show(Activity activity) {
        adListener.onAdOpened();
        adListener.onAdImpression();
        adListener.onAdClosed();
    }
}
