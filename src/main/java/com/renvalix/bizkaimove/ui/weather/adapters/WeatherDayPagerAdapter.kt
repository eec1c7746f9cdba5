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
    private val dayList = listOf(
        WeatherDayFragment.Day.TODAY,
        WeatherDayFragment.Day.TOMORROW,
        WeatherDayFragment.Day.DAYAFTERTOMORROW
    )

    override fun getItemCount(): Int {
        return dayList.size
    }

    /**
     * Builds a new fragment for the page's day on every call, as the pager requires, so position
     * must be in 0..2.
     */
    override fun createFragment(position: Int): Fragment {
        return WeatherDayFragment.newInstance(dayList[position])
    }
}
