package com.ixbevan.adsdk.huawei.adloader;

import com.ixbevan.adsdk.huawei.AdConstant;

/**
 * Keeps at most one loaded native float ad: NativeSplashLoader's load on HW_NATIVE_POP_ID.
 */
public class NativeFloatLoader extends NativeSplashLoader {
    private static NativeFloatLoader instance = new NativeFloatLoader();

    public static NativeFloatLoader getInstance() {
        return instance;
    }

    @Override
    protected String getAdId() {
        return AdConstant.HW_NATIVE_POP_ID;
    }
}
