/*
 * Holds the ad slot IDs and the process-wide ad-control values used by the ad loaders and
 * SplashActivity. Each loader and SplashActivity evaluates `IS_TEST ? PLAT_AD_TEST.x : PLAT_AD.x`
 * when it builds a request, so this one flag switches every request between the test set and the
 * production set. The other statics are plain shared globals with no locking.
 */
package com.ixbevan.adsdk.huawei;

/**
 * Apart from IS_TEST, CDN_URL and the nested IDs, every field here is a non-final static that any
 * class can reassign at run time. None of them is read by the loaders in this package.
 */
public class AdConstant {
    /**
     * TEST
     */
    public static final Boolean IS_TEST = false;


    /**
     * 广告位id
     */
    public class PLAT_AD {

        /**
         * PLAT_AD is a non-static inner class. Its fields are compile-time constants, so they are
         * read as `AdConstant.PLAT_AD.X` without ever creating an instance.
         */
        public static final String APP_ID = "";

        // 原生消息流
        public static final String NATIVE_MSG_ID = "YOUR_NATIVE_MSG_AD_ID";

        //横幅
        public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
        //激励视频
        public static final String REWARD_ID = "YOUR_REWARD_AD_ID";
        //插屏
        public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_ID";

        //开屏广告
        public static final String SPLASH_ID = "YOUR_SPLASH_AD_ID";

        //开屏原生广告
        public static final String NATIVE_SPLASH_ID = "";
        // 原生插屏
        public static final String NATIVE_INTERSTITIAL = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    }

    /**
     * 测试广告位id
     */
    public class PLAT_AD_TEST {
        /**
         * Each value here is used only when IS_TEST is true.
         */
        public static final String HW_NATIVE_MSG_ID = "testy63txaom86";
        //测试开屏
        public static final String HW_SPLASH_ID = "testd7c5cewoj6";
        //测试激励视频
        public static final String HW_REWARD_ID = "testx9dtjwj8hp";
        //测试插屏
        public static final String HW_INTERSTITIAL_ID = "teste9ih9j0rc3";
        //测试信息流
        public static final String HW_NATIVE_BANNER_ID = "testy63txaom86";
        /**
         * HW_NATIVE_MSG_ID, HW_NATIVE_BANNER_ID and HW_NATIVE_SPLASH_ID hold the same string, so
         * in test mode those loaders all request from one slot.
         */
        public static final String HW_NATIVE_SPLASH_ID = "testy63txaom86";
        //测试原生插屏 nativeInsterstitial
        public static final String HW_NATIVE_INTER_ID = "testu7m3hc4gvm";

        //测试横幅
        public static final String HW_BANNER_ID = "testw6vs28auh3";
    }


    /**
     * 正式环境CDN地址
     */
    public final static String CDN_URL = "https://cdn.example/";

    /**
     * 是否是审核状态
     */
    public static boolean APP_REVIEWING = false;
    /**
     * 用户行为收集时间
     */
    public static long APP_ACTIVE_TIME = 0;


    // 广告控制

    /**
     * 原生消息流权重
     */
    public static int HW_NATIVE_DTR = 10;
    /**
     * 原生消息流延迟加载时间
     */
    public static int HW_NATIVE_DELAY = 60 * 60 * 1000;

    /**
     * 开屏 展示状态标示
     */
    public static boolean EXSPLASH_SHOWED = false;

    /**
     * 大爆炸展示状态标志
     */
    public static boolean isExSplashDisplayed = false;

    /**
     * banner权重
     */
    public static int hw_banner_dtr = 15;

    /**
     * 原生插屏权重
     */
    public static int hw_native_dtr = 15;

    /**
     * 新开页权重
     */
    public static int hw_pop_dtr = 15;

    /**
     * 原生控制id
     */
    public static String HW_NATIVE_POP_ID = "testy63txaom86";




    /**
     * 插屏最后一次展示时间
     */
    public static long INTERSTITIAL_SHOWD_TIME = 0;

    /**
     * INTERSTITIAL_SHOWD_TIME above holds System.currentTimeMillis() values. InterstitialLoader
     * writes it in init, and it is written again each time an interstitial closes.
     */
    public static int interstitial_interval = 10;
    /**
     * 新开页最后一次展示时间
     */
    public static long pop_lastshowtime = 0;
    /**
     * 展示间隔
     */
    public static int pop_interval = 10;

    /**
     * 弹窗 最后一次展示时间
     */
    public static long interstitial_lastshowtime = 0;


}
