package com.ixbevan.adsdk.huawei.adloader;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ad loaders: the loaded ads in load order, and the activity that requests them.
 */
public abstract class BaseAdLoader {
    protected final String TAG = getClass().getSimpleName();
    protected List<Object> adList = new ArrayList<>();
    protected Activity mActivity;
    protected Context mContext;

    public void init(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public abstract void loadAd();

    /**
     * Hands out the oldest loaded ad and removes it, so a loader's MAX_SIZE lets the next load
     * start. Null when none is loaded.
     */
    public Object getAd() {
        if (adList.isEmpty()) {
            return null;
        }
        return adList.remove(0);
    }

    public boolean isLoad() {
        return !adList.isEmpty();
    }
}
