/*
 * Prefetches at most one HMS RewardAd into the inherited adList. AdLoaderMgr loads it 1 s after
 * init and again whenever isAdLoaded(REWARD, …) finds none. The ad is added only from
 * onRewardedLoaded.
 */
package com.ixbevan.adsdk.huawei.adloader;

import com.ixbevan.adsdk.huawei.AdConstant;
import com.ixbevan.adsdk.utils.LogUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

public class RewardLoader extends BaseAdLoader {
    private static RewardLoader instance = new RewardLoader();

    public static RewardLoader getInstance() {
        return instance;
    }

    /**
     * Cap on ads held at once. It counts only ads added by onRewardedLoaded.
     */
    private int MAX_SIZE = 1;

    @Override
    public void loadAd() {
        if (adList.size() >= MAX_SIZE) {
            return;
        }
        String adId = AdConstant.IS_TEST ? AdConstant.PLAT_AD_TEST.HW_REWARD_ID : AdConstant.PLAT_AD.REWARD_ID;
        // 创建激励广告RewardAd
        final RewardAd rewardAd = new RewardAd(mContext, adId);

        // 创建广告请求对象
        AdParam adParam = new AdParam.Builder().build();

        // 关闭激励广告播放期间的下载流量确认弹窗
        // 在请求广告之前调用此方法，以确保默认配置更改已进行
        rewardAd.setMobileDataAlertSwitch(false);

        // 创建激励广告加载监听器
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                LogUtil.d(TAG, "onRewardedLoaded");
                // Only a fully loaded ad is stored, so the next loadAd returns early.
                adList.add(rewardAd);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                // Failure only logs; the next loadAd call or isAdLoaded check requests again.
                LogUtil.e(TAG, "onRewardAdFailedToLoad, errorCode: " + errorCode);
            }
        };

        // 加载广告
        rewardAd.loadAd(adParam, rewardAdLoadListener);
    }
}
