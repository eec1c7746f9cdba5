/*
 * Binds a list of WeatherCity items to rows that show the city name, a min/max temperature text
 * and an icon, and reports a tapped row's city to the listener given at construction. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder. The icon address is the Koin
 * string named EUSKALMET_URL joined with the item's imgUrl, then passed through
 * replaceToBeautyIconUrl before Glide loads it.
 */
package com.renvalix.bizkaimove.ui.weather.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.WeatherItemBinding
import com.renvalix.bizkaimove.domain.entities.euskalmet.WeatherCity
import com.renvalix.bizkaimove.util.replaceToBeautyIconUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

class WeatherAdapter(
    private var items: List<WeatherCity>,
    private val mCallBack: OnClickedItemListener
) : RecyclerView.Adapter<WeatherAdapter.WeatherViewHolder>(), KoinComponent {

    class WeatherViewHolder(val binding: WeatherItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WeatherViewHolder, position: Int) {
        // The click handler keeps the position given at bind time and looks up that item when the
        // row is tapped.
        holder.itemView.setOnClickListener {
            mCallBack.onItemSelected(items[position])
        }

        val binding = holder.binding
        binding.textViewWeatherTitle.text = items[position].cityName
        binding.textViewWeatherCitiesFragmentTemp.text =
            binding.root.resources.getString(R.string.temperature, items[position].minTemp, items[position].maxTemp)

        // Glide ties the load to the row view, and a new into() on the same ImageView replaces the
        // request from an earlier bind.
        Glide.with(binding.root)
            .load((get<String>(named("EUSKALMET_URL")) + items[position].imgUrl).replaceToBeautyIconUrl())
            .clone()
            .into(binding.imageViewWeatherItemIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder =
        WeatherViewHolder(
            WeatherItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    interface OnClickedItemListener {

        fun onItemSelected(item: WeatherCity)

    }
}
