// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): the view a native ad is
// bound to. A click on it reports onAdClicked, then onAdLeave as the ad's page opens outside the app.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        setOnClickListener(view -> {
            nativeAd.adListener.onAdClicked();
            nativeAd.adListener.onAdLeave();
        });
    }
}
