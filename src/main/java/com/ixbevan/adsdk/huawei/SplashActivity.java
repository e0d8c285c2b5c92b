/*
 * Shows a full-screen HMS splash ad in its own activity and finishes when the ad is dismissed,
 * fails to load, or has not started showing within five seconds. onCreate installs the SplashView
 * and goes edge to edge, then loadAd requests the ad and arms a timeout message. onAdShowed
 * cancels that timeout, so an ad that appears runs until its own dismissal. Every finish goes
 * through jump, guarded by hasPaused. onStop sets the flag and drops the timeout, while onRestart
 * clears it and calls jump, so coming back to this activity closes it.
 */
package com.ixbevan.adsdk.huawei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    /**
     * 5000 ms: if onAdShowed has not fired by then, handleTimeout may finish the activity.
     */
    private static final int AD_TIMEOUT = 5 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;

    // 开屏容器
    private SplashView splashView = null;
    /**
     * True once jump has finished the activity or onStop has run; while it is true, jump does
     * nothing. Only onRestart sets it back to false.
     */
    private boolean hasPaused = false;

    /**
     * Timeout messages go to handleTimeout. Its false return lets the Handler's own
     * handleMessage run as well, which does nothing here.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeoutHandler = new Handler(this::handleTimeout);

    /**
     * onAdLoaded only logs; the timeout keeps running until the ad actually shows.
     */
    private SplashView.SplashAdLoadListener loadListener = new SplashView.SplashAdLoadListener() {
        public void onAdLoaded() {
            LogUtil.d(TAG, "onAdLoaded");
        }

        // A load failure finishes at once rather than waiting for the timeout.
        public void onAdFailedToLoad(int errorCode) {
            LogUtil.d(TAG, "onAdFailedToLoad");
            jump();
        }

        public void onAdDismissed() {
            LogUtil.d(TAG, "onAdDismissed");
            jump();
        }
    };

    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
        public void onAdShowed() {
            LogUtil.d(TAG, "onAdShowed");
            // Cancelling here lets a displayed ad run past five seconds without handleTimeout
            // cutting it off.
            timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        }

        public void onAdClick() {
            LogUtil.d(TAG, "onAdClick");
        }
    };

    /**
     * Finishes only if this window has focus. If another window holds focus when the message
     * arrives, the timeout is dropped and the activity stays until a listener callback or
     * onRestart calls jump.
     */
    public boolean handleTimeout(Message message) {
        if (hasWindowFocus()) {
            jump();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SplashView must exist before loadAd, which sets listeners on it and loads into it.
        splashView = new SplashView(this);
        setContentView(splashView);
        fitFullScreen();
        loadAd();
    }

    private void fitFullScreen() {
        // layoutInDisplayCutoutMode exists from API 28, so older devices keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    private void loadAd() {
        LogUtil.d(TAG, "Start to load ad");
        // Locking portrait, the orientation the ad is requested in, keeps a rotation from
        // recreating the activity while the ad loads.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdParam adParam = new AdParam.Builder().build();
        splashView.setAdDisplayListener(displayListener);
        // 静音时不获取音频焦点
        splashView.setAudioFocusType(1);
        // The orientation passed to load on the next line matches the portrait lock set above.
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_SPLASH_ID : AdConstant.PLAT_AD.SPLASH_ID;
        splashView.load(adId, Configuration.ORIENTATION_PORTRAIT, adParam, loadListener);
        LogUtil.d(TAG, "End to load ad");
        // Removing first keeps at most one timeout pending if loadAd runs again.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    public void jump() {
        LogUtil.d(TAG, "jump hasPaused: " + hasPaused);
        // The first call finishes and sets the flag; later calls, such as a dismissal after a
        // timeout, are ignored.
        if (!hasPaused) {
            hasPaused = true;
            LogUtil.d(TAG, "jump into application");
            finish();
            return;
        }
    }

    /**
     * Coming back from the stopped state does not show the splash again: clearing the flag lets
     * the following jump finish the activity.
     */
    protected void onRestart() {
        LogUtil.d(TAG, "SplashActivity onRestart.");
        super.onRestart();
        hasPaused = false;
        jump();
    }

    protected void onResume() {
        LogUtil.d(TAG, "SplashActivity onResume.");
        super.onResume();
        if (null != splashView) {
            splashView.resumeView();
        }
    }

    protected void onPause() {
        LogUtil.d(TAG, "SplashActivity onPause.");
        super.onPause();
        if (null != splashView) {
            splashView.pauseView();
        }
        // Passing 0, 0 turns off the transition animation for the pending activity change.
        overridePendingTransition(0, 0);
    }

    protected void onStop() {
        LogUtil.d(TAG, "SplashActivity onStop.");
        // Cancelling the timeout and setting hasPaused stop a late timeout or listener callback
        // from finishing the activity while it is stopped.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    protected void onDestroy() {
        LogUtil.d(TAG, "SplashActivity onDestroy.");
        super.onDestroy();
        if (null != splashView) {
            // Releases the SplashView after the activity's own teardown.
            splashView.destroyView();
        }
    }
}
