/*
 * Floating action button that appears and disappears with a 200 ms scale animation, for use by a
 * material sheet library. show grows the button from zero to full size around a pivot shifted by
 * the requested translation, while a property animator moves it there. hide shrinks it around its
 * current pivot plus translation. Both animate only when visibility actually changes, and both
 * share the duration and an interpolator loaded from resources.
 */
package com.torvavia.amis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.AnimatedFab;
import com.torvavia.amis.R;

public class Fab extends FloatingActionButton implements AnimatedFab {

    private static final int FAB_ANIM_DURATION = 200;

    public Fab(Context context) {
        super(context);
    }

    public Fab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Fab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void show() {
        // Shows the button at the untranslated position, moving it back to its origin if it was
        // shifted.
        show(0, 0);
    }

    @Override
    public void show(float translationX, float translationY) {
        // Translation animates on every call, even when the button is already visible, so a
        // visible button slides to the new offset without scaling again.
        setTranslation(translationX, translationY);

        if (getVisibility() != View.VISIBLE) {

            // Pivots indicate where the animation begins from
            float pivotX = getPivotX() + translationX;
            float pivotY = getPivotY() + translationY;

            Animation anim;
            // If either pivot coordinate sums to zero, the view's own center is used instead; for
            // example, pivot (28, 28) plus translation (0, -28) gives pivotY 0, so the scale
            // starts from the center.
            if (pivotX != 0 && pivotY != 0) {
                anim = new ScaleAnimation(0, 1, 0, 1, pivotX, pivotY);
            } else {
                anim = new ScaleAnimation(0, 1, 0, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }
            anim.setDuration(FAB_ANIM_DURATION);
            anim.setInterpolator(getInterpolator());
            startAnimation(anim);
        }

        // Calling show again while the button is visible only moves it.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        // A button that is already hidden skips the animation; unlike show, there is no fallback
        // to the center when a pivot sums to zero.
        if (getVisibility() == View.VISIBLE) {
            // Pivots indicate where the animation begins from
            float pivotX = getPivotX() + getTranslationX();
            float pivotY = getPivotY() + getTranslationY();

            Animation anim;
            anim = new ScaleAnimation(
                    1, 0, 1, 0, pivotX, pivotY);
            anim.setDuration(FAB_ANIM_DURATION);

            anim.setInterpolator(getInterpolator());
            startAnimation(anim);
        }
        // INVISIBLE keeps the button's layout space, unlike GONE.
        setVisibility(View.INVISIBLE);
    }

    private void setTranslation(float x, float y) {
        // The ViewPropertyAnimator starts by itself on the next frame, with no explicit start
        // call.
        animate()
                .setInterpolator(getInterpolator())
                .setDuration(FAB_ANIM_DURATION)
                .translationX(x)
                .translationY(y);
    }

    private Interpolator getInterpolator() {
        // Loaded again from resources on each call, so show, hide and the translation all share
        // the same curve.
        return AnimationUtils.loadInterpolator(getContext(), R.interpolator.msf_interpolator);
    }
}
