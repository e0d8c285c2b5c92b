// Stand-in for the Unity engine's UnityPlayer (no registry serves Unity): a plain FrameLayout in
// place of the game view, and UnitySendMessage printing, to the log, what the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + methodName + "(\"" + message + "\")");
    }
}
