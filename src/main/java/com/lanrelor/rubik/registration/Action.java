/*
 * A single-method callback interface that callers implement, often as an anonymous class.
 */
package com.lanrelor.rubik.registration;

import android.view.View;

/**
 * What a tap on a TitlePopup item does; it gets the item's text view.
 */
public interface Action {
    void onAction(View view);
}
