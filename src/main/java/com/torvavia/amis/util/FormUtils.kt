/*
 * Resets every input widget in a view tree to an empty or first-choice state by walking the
 * children of a ViewGroup and recursing into nested groups.
 */
package com.torvavia.amis.util

import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat

class FormUtils {
    companion object {
        // Clears inputs in the group and its nested groups back to their defaults
        @JvmStatic
        fun resetForm(group: ViewGroup) {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is EditText) {
                    child.text.clear()
                }
                // Expects the first child to be a RadioButton; any other first child makes the
                // cast throw ClassCastException.
                if (child is RadioGroup) {
                    (child.getChildAt(0) as RadioButton).isChecked = true
                }
                if (child is Spinner) {
                    child.setSelection(0)
                }
                if (child is SeekBar) {
                    child.progress = 0
                }
                if (child is SwitchCompat) {
                    child.isChecked = false
                }
                // This runs after the type checks, so a RadioGroup or Spinner is reset first and
                // then its own children are visited too.
                if (child is ViewGroup && child.childCount > 0) {
                    resetForm(child)
                }
            }
        }
    }
}
