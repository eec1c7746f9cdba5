/*
 * Binds Incidence items to rows, each showing orientation, reference, a small map centred on the
 * item with one marker, a coloured dot and an optional external-link icon. Marker icon and dot
 * colour depend on whether type equals IncidenceViewModel.ROAD_WORK, and the pdf flag picks the
 * pdf marker variant and shows the link icon. Row taps go to the OnClickedItemListener. The
 * Context for marker bitmaps is captured in onCreateViewHolder, which runs before any bind of that
 * holder.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.incidence.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.IncidenceItemBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.util.bitmapFromResources
import com.renvalix.bizkaimove.util.setVisible

class IncidenceAdapter(
    var items: List<Incidence>,
    private val mCallBack: OnClickedItemListener
) : RecyclerView.Adapter<IncidenceAdapter.IncidenceViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; the map callback in onBindViewHolder reads it to
     * build marker bitmaps.
     */
    private lateinit var ctx: Context

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: IncidenceViewHolder, position: Int) {
        // The listener is replaced on every bind, so a recycled row reports the item at the
        // position it was last bound with.
        holder.itemView.setOnClickListener {
            mCallBack.onItemSelected(items[position])
        }

        holder.binding.apply {
            textViewRouteServiceLevelItemTitle.text = items[position].orientation
            textViewRouteServiceLevelItem.text = items[position].reference
            // MapView must get onCreate before getMapAsync; passing null restores no saved map
            // state for the row.
            itemMapView.onCreate(null)
            // The callback runs when the map is ready, which may be after the bind returns, and it
            // reads items[position] at that moment.
            itemMapView.getMapAsync {
                it.setMapStyle(MapStyleOptions.loadRawResourceStyle(root.context, R.raw.map_style))
                it.uiSettings.isCompassEnabled
                it.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        items[position].latLng,
                        10f
                    )
                )

                val markerOptions = MarkerOptions()
                // There are four marker icons: road work or other, each with a pdf variant. For
                // example, a ROAD_WORK item with pdf true gets ic_marker_roadwork_pdf.
                when (items[position].type) {
                    IncidenceViewModel.ROAD_WORK -> {
                        markerOptions.icon(
                            if (items[position].pdf)
                                bitmapFromResources(ctx, R.drawable.ic_marker_roadwork_pdf)
                            else bitmapFromResources(ctx, R.drawable.ic_marker_roadwork)
                        )
                    }
                    else -> {
                        markerOptions.icon(
                            if (items[position].pdf)
                                bitmapFromResources(ctx, R.drawable.ic_marker_incidence_pdf)
                            else bitmapFromResources(ctx, R.drawable.ic_marker_incidence)
                        )
                    }
                }
                markerOptions.draggable(false)
                markerOptions.position(items[position].latLng)
                // A recycled row's map still holds the previous item's marker.
                it.clear()
                it.addMarker(markerOptions)
                it.uiSettings.isCompassEnabled
            }
            itemMapView.isClickable = false

            // The dot colour uses the same split: feeds_risk_high for ROAD_WORK and
            // feeds_risk_minimal for every other type.
            when (items[position].type) {
                IncidenceViewModel.ROAD_WORK -> {
                    viewRouteServiceLevelItemDot.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.feeds_risk_high
                            )
                        )
                }
                else -> {
                    viewRouteServiceLevelItemDot.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                root.context,
                                R.color.feeds_risk_minimal
                            )
                        )
                }
            }

            // Both branches set visibility, so a recycled row never keeps the icon from an earlier
            // pdf item. The icon is not clickable, so taps on it reach the row listener.
            imageViewRouteItemServiceLevelMenu.isClickable = false
            if (items[position].pdf) {
                imageViewRouteItemServiceLevelMenu.setVisible(true)
                imageViewRouteItemServiceLevelMenu.setImageResource(R.drawable.ic_link_external)
            } else {
                imageViewRouteItemServiceLevelMenu.setVisible(false)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidenceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        ctx = parent.context
        return IncidenceViewHolder(
            IncidenceItemBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class IncidenceViewHolder(val binding: IncidenceItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by whoever creates the adapter; it receives the Incidence of the tapped row.
     */
    interface OnClickedItemListener {
        fun onItemSelected(item: Incidence)
    }
}
