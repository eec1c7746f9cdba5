/*
 * View helpers: checked radio index (-1 when none), and visible-or-gone toggling.
 */
package com.renvalix.bizkaimove.util

import android.view.View
import android.widget.RadioGroup

val RadioGroup.indexOfChecked
    get() = indexOfChild(findViewById(checkedRadioButtonId))

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
