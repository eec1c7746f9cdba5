/*
 * Weather screen with days paged in a ViewPager and a circle indicator under it. The activity
 * implements WeatherAdapter's item listener. Each selected WeatherCity fills the header with the
 * city name, a min/max temperature line and an icon loaded with Glide. The back arrow finishes the
 * activity.
 */
package com.renvalix.bizkaimove.ui.weather

import android.os.Bundle

import com.bumptech.glide.Glide
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.WeatherActivityBinding
import com.renvalix.bizkaimove.domain.entities.euskalmet.WeatherCity
import com.renvalix.bizkaimove.ui.weather.adapters.WeatherAdapter
import com.renvalix.bizkaimove.ui.weather.adapters.WeatherDayPagerAdapter
import com.renvalix.bizkaimove.util.replaceToBeautyIconUrl
import com.renvalix.bizkaimove.util.setVisible

import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class WeatherActivity: BaseActivity(), WeatherAdapter.OnClickedItemListener {

    private lateinit var binding: WeatherActivityBinding

    private fun setAdapter(){
        // The pager adapter receives this activity, which is also the OnClickedItemListener.
        binding.viewPagerWeather.adapter = WeatherDayPagerAdapter(this@WeatherActivity)

        // The adapter is set first, so the indicator binds to a pager that already has its pages.
        binding.circleIndicatorWeatherPager.setViewPager(binding.viewPagerWeather)
    }

    private fun setListeners(){
        binding.imageViewAppBarBack.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The two-argument getColor resolves the colour against this activity's theme.
        window.statusBarColor = resources.getColor(R.color.black, theme)

        setAdapter()
        setListeners()
    }

    override fun onItemSelected(item: WeatherCity) {
        // The progress bar is hidden once the first item arrives and stays hidden on later
        // selections.
        binding.progressBar.setVisible(false)
        binding.textViewWeatherLocation.text = item.cityName
        binding.textViewTemperatureCurrent.text = binding.root.resources.getString(R.string.text_temperatures_min_max, item.minTemp, item.maxTemp)
        // The icon URL joins the Koin string named EUSKALMET_URL with item.imgUrl and then passes
        // through replaceToBeautyIconUrl. If Koin has no such definition, get throws.
        Glide.with(binding.root)
            .load((get<String>(named("EUSKALMET_URL")) + item.imgUrl).replaceToBeautyIconUrl())
            .centerCrop()
            .into(binding.imageViewWeatherCurrentIcon)
    }
}
