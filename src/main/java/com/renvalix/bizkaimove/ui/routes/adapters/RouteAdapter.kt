/*
 * Binds a list of routes to rows that show each route's name, a minutes label styled by its delay
 * state, a chip for each of its incidences and a small map with its path. The adapter does not
 * reassign the list itself, and rows are reused, so each bind first resets whatever an earlier
 * route may have changed. Taps on the row, the menu icon, a chip or the map icon go through
 * private select helpers to the listener the caller supplies, which decides what happens next.
 */
package com.renvalix.bizkaimove.ui.routes.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.RouteServiceLevelItemBinding
import com.renvalix.bizkaimove.domain.entities.django.Route
import com.renvalix.bizkaimove.domain.entities.django.RouteIncidence
import com.renvalix.bizkaimove.ui.customView.IncidenceItem
import com.renvalix.bizkaimove.util.ceilTiempoActualToMinutes
import kotlin.math.roundToInt

class RouteAdapter(
    private var ctx: Context,
    private var items: List<Route>,
    private val mCallBack: OnClickedItemListener
) : RecyclerView.Adapter<RouteAdapter.RouteViewHolder>() {
    /**
     * Each method is called from one of the select helpers below, and the receiver handles the
     * action.
     */
    interface OnClickedItemListener {
        fun onItemSelected(item: Route)
        fun onItemEditSelected(item: Route, position: Int)
        fun onItemIncidenceSelected(incidence: RouteIncidence)
        fun onMapSelected(item: Route)
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        // The position is captured at bind time, so a row tap reports the route that was at that
        // position when the row was bound.
        holder.itemView.setOnClickListener {
            selectItem(position, it)
        }
        val binding = holder.binding
        binding.textViewRouteServiceLevelItemTitle.text = items[position].name
        // A TextView has to be selected for a marquee ellipsis to scroll, if the layout sets one.
        binding.textViewRouteServiceLevelItemTitle.isSelected = true
        // A recycled row may carry the hidden label of an earlier route; start from the layout's state.
        binding.minsRouteServiceLevelItem.visibility = View.VISIBLE
        (binding.linearLayoutIncidences.layoutParams as ConstraintLayout.LayoutParams).topToTop = ConstraintLayout.LayoutParams.UNSET
        // Using run lets return@run skip the hiding step: a sensor route with a known delay state
        // keeps its label, styled with the delayed style when true and the green one when false. A
        // sensor route whose delay state is null gets its text and is then hidden, and so is a
        // non-sensor route.
        run {
            if (items[position].sensor) {
                binding.minsRouteServiceLevelItem.text =
                    ctx.getString(R.string.running_route,
                        items[position].tbTdv?.let { ceilTiempoActualToMinutes(it.toFloat().roundToInt()) })
                if (items[position].tbHayRetencion != null) {
                    val tbHayRetencion = items[position].tbHayRetencion
                    binding.minsRouteServiceLevelItem.setTextAppearance(
                        if (tbHayRetencion!!)
                            R.style.textViewAddRouteServiceLevel
                        else
                            R.style.textViewGreenAddRouteServiceLevel
                    )
                    return@run
                }
            }
            // Without a known delay state the minutes label is hidden and the incidences move up
            binding.minsRouteServiceLevelItem.visibility = View.GONE
            val params =
                binding.linearLayoutIncidences.layoutParams as ConstraintLayout.LayoutParams
            // Pinning topToTop to the parent's top lets the incidences fill the hidden label's space.
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.linearLayoutIncidences.layoutParams = params
        }
        binding.imageViewRouteItemServiceLevelMenu.setOnClickListener {
            selectEdit(
                holder,
                it
            )
        }

        val linearLayout = binding.linearLayoutIncidences
        // Recycled rows still hold the chips of an earlier route, which would pile up without this
        // step.
        linearLayout.removeAllViews()

        for (item in items[holder.adapterPosition].incidences) {
            val incidenceItem = IncidenceItem(binding.root.context, null)
            // Only the first app-level locale is checked, so if that list is empty or its first
            // entry is not Basque ("eu"), the default reference is shown.
            incidenceItem.setText(
                if (AppCompatDelegate.getApplicationLocales().get(0)?.language == "eu") item.referenceEU
                else item.reference
            )
            incidenceItem.setTint(
                if (item.type == "Obra" || item.type == "Lanak") R.color.redSoft
                else R.color.purple_500
            )
            incidenceItem.setOnClickListener {
                selectIncidence(item)
            }
            linearLayout.addView(incidenceItem)
        }

        binding.imageViewMapRouteServiceLevelItem.setOnClickListener {
            selectMap(
                holder,
                it
            )
        }

        // The row's map icon, not the map view, is the tap target for the map.
        binding.itemMapView.isClickable = false
        // A MapView needs onCreate before getMapAsync; this call passes no saved state and runs on
        // every bind.
        binding.itemMapView.onCreate(null)
        // The map arrives later, and drawRoute reads the route at this bind's position.
        binding.itemMapView.getMapAsync {
            drawRoute(holder, this, position, binding, it)
        }
    }

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RouteServiceLevelItemBinding.inflate(inflater,parent,false)
        return RouteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun selectIncidence(it:RouteIncidence) {
        mCallBack.onItemIncidenceSelected(it)
    }

    private fun selectItem(position:Int, it: View) {
        mCallBack.onItemSelected(items[position])
    }

    /**
     * The adapter position is read at click time, and that same index goes to the listener along
     * with the route.
     */
    private fun selectEdit(holder: RouteViewHolder, it: View) {
        mCallBack.onItemEditSelected(items[holder.adapterPosition],holder.adapterPosition)
    }

    private fun selectMap(holder: RouteViewHolder, it: View) {
        mCallBack.onMapSelected(items[holder.adapterPosition])
    }

    /**
     * Keeps the generated binding so that binds reach the row's views directly.
     */
    class RouteViewHolder(val binding: RouteServiceLevelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called for each bind, so style and settings are reapplied on a map that may still hold an
     * earlier row's state, and the earlier row's lines are cleared first. A null path leaves the
     * map without a line and the camera unmoved.
     */
    private fun drawRoute(
        holder: RouteViewHolder, adapter: RouteAdapter, position: Int, binding: RouteServiceLevelItemBinding,
        map: GoogleMap
    ) {
        val ctx = holder.binding.root.context
        map.clear()
        /**
         * The style is loaded from the raw resource again on every draw.
         */
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(ctx, R.raw.map_style))
        val path: List<LatLng>? = items[position].path
        if (path != null) {
            val lineOptions = PolylineOptions()
            lineOptions.color(ContextCompat.getColor(binding.root.context, R.color.purple_200))
            // The line joins the points in list order.
            lineOptions.addAll(path)
            map.addPolyline(lineOptions)
        }

        val path2: List<LatLng>? = items[position].path
        if (path2 != null) {
            // For example, with a three-point path the camera moves to the third point at zoom 10.
            val last = path2.last()
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(last, 10f))
        }
    }

}
