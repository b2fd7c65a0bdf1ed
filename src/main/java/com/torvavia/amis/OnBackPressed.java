/*
 * Callback contract for objects that handle a back-button press themselves.
 */
package com.torvavia.amis;

public interface OnBackPressed {
    void onBackPressed();
}
