// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): a banner view. A request for
// a slot id loads (the banner shows its size and slot id), its callback posted on the main looper;
// an empty slot id fails. resume() reports the impression once the banner has a parent.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private BannerAdSize bannerAdSize;
    private AdListener adListener = new AdListener();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                adListener.onAdFailed(AdParam.ErrorCode.INVALID_REQUEST);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText(bannerAdSize.getWidth() + "x" + bannerAdSize.getHeight() + " banner " + adId);
            removeAllViews();
            addView(text);
            adListener.onAdLoaded();
        });
    }

    /** Nothing refreshes here, so there is nothing to hold. */
    public void pause() {
    }

    public void resume() {
        handler.post(() -> {
            if (getParent() != null) {
                adListener.onAdImpression();
            }
        });
    }
}
