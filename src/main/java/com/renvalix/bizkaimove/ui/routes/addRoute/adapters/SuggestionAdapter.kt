/*
 * Count, items and rows all come from the property items, not from the list the superclass was
 * built with. So setItems takes effect without touching ArrayAdapter's own storage. The filter's
 * publish step calls notifyDataSetChanged, which makes the dropdown redraw with whatever list is
 * current.
 */
package com.renvalix.bizkaimove.ui.routes.addRoute.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.renvalix.bizkaimove.databinding.SimpleListItemBinding

/**
 * Dropdown rows of the place autocomplete. The predictions are already filtered by the Places
 * query, so the filter passes every item through.
 */
class SuggestionAdapter(
    context: Context,
    private var items: ArrayList<AutocompletePrediction>,
    private val mCallBack: OnClickedItemListener
) : ArrayAdapter<AutocompletePrediction>(context, 0, items) {
    interface OnClickedItemListener {
        fun onItemSelected(item: AutocompletePrediction)
    }

    /**
     * Only replaces the reference. Nothing redraws until the filter publishes or
     * notifyDataSetChanged is called.
     */
    fun setItems(items: ArrayList<AutocompletePrediction>) {
        this.items = items
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    /**
     * A fresh row is inflated on every call and convertView is ignored. The click lambda reads
     * items when tapped, so the callback gets the prediction at that position in the list current
     * at click time.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = SimpleListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.menuItemTextView.text = items[position].getFullText(null)
        binding.root.setOnClickListener { mCallBack.onItemSelected(items[position]) }
        return binding.root
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) =
            FilterResults().apply { values = items; count = items.size }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        // The text written into the field when a suggestion is picked is the prediction's full
        // text without style spans (null style).
        override fun convertResultToString(resultValue: Any?) = (resultValue as AutocompletePrediction).getFullText(null)
    }
}
