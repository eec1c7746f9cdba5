/*
 * Compound view that inflates its own layout into itself, then styles the inner text view and
 * container from the MenuItem XML attributes: text, text color, start icon and background tint.
 */
package com.renvalix.bizkaimove.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvalix.bizkaimove.R

class MenuItem(
    context: Context,
    attrs: AttributeSet
): ConstraintLayout(context, attrs) {

    private var textView: AppCompatTextView
    private var constraintLayout: ConstraintLayout


    init {
        // Inflation must come first, because the children found below exist only once the layout
        // is attached to this view.
        View.inflate(context,R.layout.menu_item_view,this)

        textView = findViewById(R.id.textView)
        constraintLayout = findViewById(R.id.constraintLayout)

        context.theme.obtainStyledAttributes(attrs, R.styleable.MenuItem, 0, 0).apply{
            try{
                textView.text = getString(R.styleable.MenuItem_menuItemText) ?: ""
                // Without the color attribute, the menu_item_text color resource, resolved with
                // the current theme, is used.
                textView.setTextColor(getColor(R.styleable.MenuItem_menuItemTextColor,resources.getColor(R.color.menu_item_text,context.theme)))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.styleable.MenuItem_menuItemIcon),null,null,null)
                // An unset tint attribute yields null, which puts no tint on the container.
                constraintLayout.backgroundTintList = getColorStateList(R.styleable.MenuItem_menuItemBackgroundTint)
            }finally {
                recycle()
            }
        }
    }
}
