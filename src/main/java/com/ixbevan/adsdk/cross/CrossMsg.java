package com.ixbevan.adsdk.cross;

import android.view.View;

import com.ixbevan.adsdk.api.OLAdListener;

/**
 * A cross-promotion message ad. Only OLMsg's uncalled showCrossAd uses it.
 */
public class CrossMsg {
    private View view;
    private OLAdListener adListener;

    public View getView() {
        return view;
    }

    public void setAdListener(OLAdListener adListener) {
        this.adListener = adListener;
    }
}
