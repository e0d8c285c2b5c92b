/*
 * Builds the view of a native ad from a layout that holds ad_title, ad_call_to_action and
 * ad_close. The caller puts getView() into a parent, and the close control takes it out again and
 * calls onClose on the listener. NativeInterstitial reuses all of this with its own layout through
 * the protected constructor.
 */
package com.ixbevan.adsdk.huawei.nativead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevan.adsdk.api.OLAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.ylt.atpmnz.huawei.R;

/**
 * Native message ad view: the ad's title and call-to-action in a NativeView bound to the ad, so
 * clicks reach the ad, and a close control that removes the view and reports onClose.
 */
public class NativeMsg {

    private NativeView nativeView;
    private OLAdListener adListener;

    public NativeMsg(Activity activity, NativeAd nativeAd) {
        this(activity, nativeAd, R.layout.native_msg);
    }

    protected NativeMsg(Activity activity, NativeAd nativeAd, int layoutId) {
        // The layout's root must be a NativeView for this cast. With a null root, the inflater
        // drops the root's layout params, so the caller sets them when adding the view.
        nativeView = (NativeView) LayoutInflater.from(activity).inflate(layoutId, null);
        ((TextView) nativeView.findViewById(R.id.ad_title)).setText(nativeAd.getTitle());
        ((TextView) nativeView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        // Binding the ad to the NativeView is what lets clicks on the view reach the ad.
        nativeView.setNativeAd(nativeAd);
        nativeView.findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is checked because the close may be clicked after the view was
                // already removed or before it was added; onClose is reported either way.
                ViewGroup parent = (ViewGroup) nativeView.getParent();
                if (parent != null) {
                    parent.removeView(nativeView);
                }
                if (adListener != null) {
                    adListener.onClose();
                }
            }
        });
    }

    public View getView() {
        return nativeView;
    }

    public void setAdListener(OLAdListener adListener) {
        this.adListener = adListener;
    }
}
