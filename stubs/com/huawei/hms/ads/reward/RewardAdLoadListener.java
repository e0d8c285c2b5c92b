// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): reward ad load callbacks.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
