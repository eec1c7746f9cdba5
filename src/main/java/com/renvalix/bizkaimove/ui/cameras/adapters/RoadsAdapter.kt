/*
 * Lists RoadWithCameras entries by name in a plain text row and passes the tapped entry to
 * OnClickedItemListener. items is a public var that is read on every bind and every tap.
 */
package com.renvalix.bizkaimove.ui.cameras.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalix.bizkaimove.databinding.SimpleListItemBinding
import com.renvalix.bizkaimove.domain.entities.django.RoadWithCameras

class RoadsAdapter(var items: List<RoadWithCameras>,
private val mCallBack: OnClickedItemListener
): RecyclerView.Adapter<RoadsAdapter.RoadsViewHolder>() {
    class RoadsViewHolder(val binding: SimpleListItemBinding):RecyclerView.ViewHolder(binding.root)
    interface OnClickedItemListener {
        fun onItemSelected(item: RoadWithCameras)
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(holder: RoadsViewHolder, position: Int) {
        // The tap uses the position given to this bind, so the listener gets whatever entry sits
        // at that index of items when the row is tapped.
        holder.itemView.setOnClickListener {
            mCallBack.onItemSelected(items[position])
        }

        holder.binding.apply {
            menuItemTextView.text = items[position].name
        }
    }
    /**
     * There is a single view type, and the row is inflated unattached so that RecyclerView can add
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoadsViewHolder {
        val binding =
            SimpleListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoadsViewHolder(binding)
    }

}
