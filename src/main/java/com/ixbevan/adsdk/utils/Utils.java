package com.ixbevan.adsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.ixbevan.adsdk.AdMgr;

public class Utils {

    /**
     * dp to px at the screen's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isDebugApp(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Whether the device runs in safe mode. Reads AdMgr.mContext, so AdMgr.init must have run.
     */
    public static boolean isSafeMode() {
        return AdMgr.mContext.getPackageManager().isSafeMode();
    }

    /**
     * Opens AppGallery's detail page of the app whose AppGallery id is C + id.
     */
    public static void openHuaweiStore(Context context, String channelId, int id, String referrer) {
        Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withid");
        intent.setPackage("com.huawei.appmarket");
        intent.putExtra("appId", "C" + id);
        intent.putExtra("channelId", channelId);
        intent.putExtra("referrer", referrer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
