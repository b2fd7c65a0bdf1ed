/*
 * Installed on AppTest through Config, this shadow turns setSelection into a straight call to the
 * real platform method.
 */
package com.torvavia.amis

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Robolectric's spinner calls the item-selected listener at once with a null view; a device calls
 * it at the next layout with the selected view, which the app's listeners require. This keeps the
 * device's behaviour.
 */
@Implements(AbsSpinner::class)
class DeviceAbsSpinner : ShadowAbsSpinner() {
    /**
     * Robolectric injects the spinner this shadow belongs to.
     */
    @RealObject
    private lateinit var spinner: AbsSpinner

    @Implementation
    override fun setSelection(position: Int) {
        // The Direct reflector runs AbsSpinner's own setSelection, skipping the shadow's version,
        // so selection callbacks follow the platform's layout-time scheduling.
        reflector(DirectSpinner::class.java, spinner).setSelection(position)
    }

    @ForType(AbsSpinner::class)
    private interface DirectSpinner {
        @org.robolectric.util.reflector.Direct
        fun setSelection(position: Int)
    }
}
