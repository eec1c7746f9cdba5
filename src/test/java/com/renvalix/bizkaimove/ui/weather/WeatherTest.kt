/*
 * Robolectric tests of the weather screen, built on BackendTest's startApp, open and waitFor. The
 * first test reaches WeatherActivity through the main screen's navigation and checks four things:
 * the pager holds three days, a tap in the city list moves the location header, every page shows a
 * different date, and the header returns to the first city. The second test checks that the
 * pager's adapter makes a new fragment on each request.
 */
package com.renvalix.bizkaimove.ui.weather

import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The three forecast days, the city list and the selected city's header (Euskalmet XML of the stubs server). */
class WeatherTest : BackendTest() {

    @Test
    fun threeDaysAndCityHeader() {
        val main = startApp()
        main.findNavController(R.id.fragment).navigate(R.id.dest_weather_activity)
        // The weather destination starts an activity instead of swapping a fragment, so the test
        // takes the Intent that Robolectric recorded on the application and opens WeatherActivity
        // with it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val weather = open(WeatherActivity::class.java, intent)
        val pager = weather.findViewById<ViewPager2>(R.id.viewPagerWeather)
        assertEquals(3, pager.adapter!!.itemCount)

        // The first city of the day is selected on its own; a tap on another one moves the header.
        val header = weather.findViewById<TextView>(R.id.textViewWeatherLocation)
        waitFor { header.text.toString() == "Bilbao" }
        val cities = weather.findViewById<RecyclerView>(R.id.recyclerViewWeatherCitiesFragmentDate)
        // Position 2, the third of the four cities, needs a bound view holder before it can be
        // clicked.
        waitFor { cities.findViewHolderForAdapterPosition(2) != null }
        assertEquals(4, cities.adapter!!.itemCount)
        cities.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("Durango", header.text.toString())

        // Each page shows its own day.
        val dates = (0..2).map { page ->
            pager.currentItem = page
            // FragmentStateAdapter tags each page's fragment with "f" plus its item id, which is
            // the position unless the adapter overrides getItemId.
            waitFor { weather.supportFragmentManager.findFragmentByTag("f$page")?.view
                ?.findViewById<TextView>(R.id.textViewWeatherCitiesFragmentDate)?.text?.isNotEmpty() == true }
            weather.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<TextView>(R.id.textViewWeatherCitiesFragmentDate).text.toString()
        }
        assertEquals(3, dates.distinct().size)
        // The header follows the page on screen: its first city again.
        assertEquals("Bilbao", header.text.toString())
    }

    @Test
    fun thePagerGetsANewFragmentEachTimeItAsksForADay() {
        // The pager asks again for a page it dropped (scrolled away) and then adds what it gets.
        val adapter = open(WeatherActivity::class.java).findViewById<ViewPager2>(R.id.viewPagerWeather).adapter as FragmentStateAdapter
        // assertNotSame compares identity, so handing back one cached fragment twice would fail.
        assertNotSame(adapter.createFragment(0), adapter.createFragment(0))
    }
}
