/*
 * Both animations come from one helper that pairs a scale pivoting on the view's own centre with a
 * fade. The two run together under one shared interpolator for 300 ms. Neither public method reads
 * its Context argument.
 */
package com.fentanex.videocall.advice.dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * ExitDialog's animations: it grows and fades in when shown, shrinks and fades out when hidden.
 * The hide animation keeps its end state, so the dialog stays invisible until it is dismissed.
 */
public class AnimationFactory {
    private static final long DURATION = 300;

    public static AnimationSet createShowAnimation(Context context) {
        return createAnimation(0.6f, 1f, 0f, 1f);
    }

    public static AnimationSet createHideAnimation(Context context) {
        AnimationSet hideAnimation = createAnimation(1f, 0.6f, 1f, 0f);
        hideAnimation.setFillAfter(true);
        return hideAnimation;
    }

    private static AnimationSet createAnimation(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet animationSet = new AnimationSet(true);
        // Pivots of 0.5 relative to self keep the centre fixed, so with 0.6 a view 100 px wide
        // starts 60 px wide, with 20 px to spare on each side.
        animationSet.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        animationSet.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        // Set on the set rather than on each child, so this one duration governs both the scale
        // and the fade.
        animationSet.setDuration(DURATION);
        return animationSet;
    }
}
