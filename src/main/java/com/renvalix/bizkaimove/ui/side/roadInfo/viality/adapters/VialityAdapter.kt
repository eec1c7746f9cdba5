/*
 * Binds winter roads to rows showing the title, an open or closed label and the matching icon. A
 * tap hands the row's road to the OnClickedItemListener passed in by the screen.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.viality.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.VialityItemBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality

class VialityAdapter(
    var items: List<Viality>,
    private val mCallBack: OnClickedItemListener
) : RecyclerView.Adapter<VialityAdapter.VialityViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VialityViewHolder, position: Int) {
        // The listener is replaced on every bind, so a recycled row reports the item at its newest
        // position, not its old one.
        holder.itemView.setOnClickListener { mCallBack.onItemSelected(items[position]) }
        with(holder.binding) {
            textViewTitle.text = items[position].title
            // Status true is an open road, as on the map's viality markers and dialog.
            textViewVialityItemOpen.setText(if (items[position].status) R.string.viality_available else R.string.viality_closed)
            // The same status flag drives the label and the icon: true gives viality_available
            // with ic_winter_new, false gives viality_closed with ic_winter.
            imageView.setImageResource(if (items[position].status) R.drawable.ic_winter_new else R.drawable.ic_winter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VialityViewHolder =
        VialityViewHolder(VialityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The holder keeps the generated binding, so binding a row reaches its views directly.
     */
    class VialityViewHolder(val binding: VialityItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The screen implements this to receive the road behind a tapped row.
     */
    interface OnClickedItemListener {
        fun onItemSelected(item: Viality)
    }
}
