// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): the splash view. A request
// for a slot id loads, its callbacks posted on the main looper; the splash (its slot id) then shows
// if the view is on screen, and is dismissed DISPLAY_TIME later. An empty slot id fails.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private static final int DISPLAY_TIME = 3000;

    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void setAudioFocusType(int audioFocusType) {
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onAdFailedToLoad(AdParam.ErrorCode.INVALID_REQUEST);
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("splash " + adId);
            addView(text);
            listener.onAdLoaded();
            if (isShown()) {
                displayListener.onAdShowed();
                handler.postDelayed(listener::onAdDismissed, DISPLAY_TIME);
            }
        });
    }

    public void resumeView() {
    }

    public void pauseView() {
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
    }

    public static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
