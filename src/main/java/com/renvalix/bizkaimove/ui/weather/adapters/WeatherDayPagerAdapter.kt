package com.renvalix.bizkaimove.ui.weather.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.ui.weather.fragments.WeatherDayFragment

class WeatherDayPagerAdapter(
    activity: BaseActivity
) : FragmentStateAdapter(activity) {

    /**
     * One page per Day in order, so page position 0, 1, 2 means TODAY, TOMORROW, DAYAFTERTOMORROW.
     */
    private val fragmentList = listOf<Fragment>(
        WeatherDayFragment.newInstance(WeatherDayFragment.Day.TODAY),
        WeatherDayFragment.newInstance(WeatherDayFragment.Day.TOMORROW),
        WeatherDayFragment.newInstance(WeatherDayFragment.Day.DAYAFTERTOMORROW)
    )

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * Returns the instance built above, so position must be in 0..2.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
