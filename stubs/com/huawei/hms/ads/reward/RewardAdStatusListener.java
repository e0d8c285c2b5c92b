// Stand-in for the HUAWEI Ads SDK (an ad service no registry serves): reward ad play callbacks.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdOpened() {
    }

    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }
}
