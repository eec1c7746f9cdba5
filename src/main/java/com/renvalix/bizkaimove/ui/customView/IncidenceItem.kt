/*
 * Text view that takes its label from the IncidenceItem XML attribute and starts with a fixed end
 * icon, while callers can later set a start icon and a tint. setDrawable sets all four relative
 * drawables at once, so calling it also clears the end icon set during init.
 */
package com.renvalix.bizkaimove.ui.customView

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.renvalix.bizkaimove.R
import android.content.Context

class IncidenceItem(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.IncidenceItem, 0, 0).apply{
            try{
                // A missing attribute gives null, which is shown as empty text.
                setText(getString(R.styleable.IncidenceItem_incidenceItemText) ?: "")
                setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_incidence_item_end, context.theme),null)
                setCompoundDrawablePadding(8)
            }finally {
                // Runs even if a lookup throws, so the typed array is always released.
                recycle()
            }
        }
    }

    fun setDrawable(drawable: Drawable){
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable,null,null,null)
    }

    fun setTint(color: Int) {
        // The color argument is looked up through ContextCompat, not applied directly.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
    }

}
