package com.ixbevan;

import android.os.Bundle;

import com.ixbevan.adsdk.AdMgr;
import com.ixbevan.adsdk.api.OLLaunchView;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: the Unity view as content, the ads over it, and the launch logo on top
 * until it goes.
 */
public class MainActivity extends UnityPlayerActivity {

    public static MainActivity instance;
    public static boolean isUnityActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdMgr.init(this);
        new OLLaunchView(this).show();
    }

    /**
     * Tells the game that the reward was earned.
     */
    public void sendSuccss() {
        UnityPlayer.UnitySendMessage("AdManager", "OnRewardSuccess", "success");
    }
}
