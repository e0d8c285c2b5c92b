/*
 * Shows a temporary launch screen: a full-screen coloured overlay with a centred logo that fades
 * in and grows from 80% to full size over one second. The overlay is removed five seconds after
 * show. No state is kept between calls, so each show adds a new overlay.
 */
package com.ixbevan.adsdk.api;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixbevan.adsdk.utils.Utils;
import com.ylt.atpmnz.huawei.R;

public class OLLaunchView {

    private Context mContext = null;
    private Activity mActivity = null;

    public OLLaunchView(Activity activity) {
        mActivity = activity;
        mContext = activity;
    }

    public void show() {
        ViewGroup unityContainer = mActivity.findViewById(android.R.id.content);
        // The overlay goes into the content view's first child, which must be a ViewGroup.
        ViewGroup frameLayout = (ViewGroup) unityContainer.getChildAt(0);

        FrameLayout adFrameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adFrameLayout.setLayoutParams(rootParams);
        adFrameLayout.setBackgroundColor(0xffffcc21);
        ImageView logo = new ImageView(mContext);
        // The logo width of 320 dp is converted to pixels so it scales with screen density; the
        // height follows the image.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(Utils.dip2px(mContext, 320), FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.CENTER;
        logo.setLayoutParams(logoParams);
        logo.setImageResource(R.drawable.launch_logo);
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        adFrameLayout.addView(logo);
        frameLayout.addView(adFrameLayout);


        float startScale = 0.8f;
        float endScale = 1.0f;
        float startAlpha = 0.0f;
        float endAlpha = 1.0f;

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(logo, "scaleX", startScale, endScale);
        scaleXAnimator.setDuration(1000);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(logo, "scaleY", startScale, endScale);
        scaleYAnimator.setDuration(1000);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(logo, "alpha", startAlpha, endAlpha);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // All three animators start together and share the same 1000 ms duration and easing.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);

        animatorSet.start();

        // Removal is timed separately from the animation: it ends at 1000 ms, so the logo stays at
        // full size for about four seconds before the overlay is dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                frameLayout.removeView(adFrameLayout);
            }
        }, 5000);
    }
}
