/*
 * Lets a screen hold the app bar still: while disabled, this behavior refuses every nested scroll,
 * and the superclass handles everything else as usual.
 */
package com.torvavia.amis.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behavior whose scrolling can be switched off, so a screen can keep the bar collapsed.
 */
public class DisableableAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Starts true, so until setEnabled(false) is called the bar acts like a plain
     * AppBarLayout.Behavior.
     */
    private boolean enabled = true;

    public DisableableAppBarLayoutBehavior() {
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when a layout names this class as its
     * behavior.
     */
    public DisableableAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Returning false turns down the whole gesture, so a change to enabled takes effect from
        // the next scroll that starts.
        return enabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
