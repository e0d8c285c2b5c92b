/*
 * Shows a rewarded ad taken from the loader manager and passes the earned reward to the listener
 * given to setAdListener. show posts showOLReward to the UI thread. showOLReward either plays the
 * held ad, whose onRewarded callback calls onReward, or reports NOAD. It then asks the manager to
 * load the next reward ad.
 */
package com.ixbevan.adsdk.api;

import android.app.Activity;

import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr;
import com.ixbevan.adsdk.huawei.adloader.AdLoaderMgr.AdType;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

/**
 * Plays the loaded reward ad and reports the earned reward as onReward.
 */
public class OLReward {

    private Activity mActivity = null;
    private OLAdListener adListener;

    public OLReward(Activity activity) {
        this.mActivity = activity;
    }

    public void setAdListener(OLAdListener adListener) {
        this.adListener = adListener;
    }

    public void show() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showOLReward();
            }
        });
    }

    /**
     * A miss reports NOAD. The next reward ad is requested on every call, hit or miss.
     */
    public void showOLReward() {
        Object obj = AdLoaderMgr.getInstance().getAd(AdType.REWARD, null);
        if (obj != null) {
            RewardAd rewardAd = (RewardAd) obj;
            // The status listener overrides only onRewarded, so no other event of the ad reaches
            // the OL listener.
            rewardAd.show(mActivity, new RewardAdStatusListener() {
                @Override
                public void onRewarded(Reward reward) {
                    // The listener is optional: with none set, the reward passes unreported.
                    if (adListener != null) {
                        adListener.onReward();
                    }
                }
            });
        }
        else {
            if (adListener != null) {
                adListener.onError(OLAdListener.ErrorType.NOAD);
            }
        }
        AdLoaderMgr.getInstance().loadAd(AdType.REWARD, null);
    }
}
