/*
 * Shows a list of Notification entries as RecyclerView rows with a title, a body and an icon, and
 * passes row taps and dots-icon taps to the caller's listener. onCreateViewHolder inflates one
 * NotificationItemBinding per row. onBindViewHolder fills that row from the item at the holder's
 * current adapter position and wires both click handlers.
 */
package com.renvalix.bizkaimove.ui.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvalix.bizkaimove.databinding.NotificationItemBinding
import com.renvalix.bizkaimove.domain.entities.firebase.Notification

class NotificationAdapter (private var items: List<Notification>, private val mCallBack: OnClickedItemListener) :
    RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * Implemented by the caller; each method receives the Notification of the tapped row.
     */
    interface OnClickedItemListener {
        fun onItemSelected(item: Notification)
        fun onRemove(item: Notification)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // The position is read when the tap happens, so the callback gets the item the row shows
        // at that moment.
        holder.itemView.setOnClickListener { mCallBack.onItemSelected(items[holder.adapterPosition]) }

       with(holder.binding) {
           // Basque app locale shows the Basque texts, any other the Spanish ones
           var local = AppCompatDelegate.getApplicationLocales()[0]
           // When no application locale is set, the locale is null, so the safe call falls into
           // the Spanish branch.
           if(local?.language == "eu") {
               textViewNotificationTitle.text = items[holder.adapterPosition].titleEu
               textViewNotificationText.text = items[holder.adapterPosition].bodyEu
           } else {
               textViewNotificationTitle.text = items[holder.adapterPosition].titleEs
               textViewNotificationText.text = items[holder.adapterPosition].bodyEs
           }

           // The icon field is used as a drawable resource id.
           imageViewNotificationIcon.setImageDrawable(
               ContextCompat.getDrawable(
                   root.context,
                   items[holder.adapterPosition].icon
               )
           )

           imageViewNotificationDots.setOnClickListener { mCallBack.onRemove(items[holder.adapterPosition]) }
       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }
    class NotificationViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(
        binding.root)
}
