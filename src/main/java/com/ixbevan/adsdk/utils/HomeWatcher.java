/*
 * Once startWatch runs, receives the close-system-dialogs broadcast and logs only when its reason
 * extra is homekey; other reasons, such as recentapps, are ignored. One instance is kept for the
 * process, built with the first context passed in.
 */
package com.ixbevan.adsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches for the Home key through the close-system-dialogs broadcast.
 */
public class HomeWatcher {
    private static final String TAG = "HomeWatcher";
    private static HomeWatcher instance;

    private final Context mContext;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("homekey".equals(intent.getStringExtra("reason"))) {
                LogUtil.d(TAG, "home key pressed");
            }
        }
    };

    private HomeWatcher(Context context) {
        mContext = context;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static HomeWatcher getInstance(Context context) {
        if (instance == null) {
            instance = new HomeWatcher(context);
        }
        return instance;
    }

    public void startWatch() {
        mContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
