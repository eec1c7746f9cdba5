/*
 * Checks the screens reached from the drawer and the channels tab: the incidence and road-works
 * lists with their detail screen, winter roads, emergency, terms, and a channel link. openSide
 * starts the app, taps the entry chosen by the lambda, and opens the SideActivity that tap
 * started. list waits until a list holds the expected number of items and row 0 is laid out.
 */
package com.renvalix.bizkaimove.ui.side

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.map.info.InfoActivity
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.adapters.IncidenceAdapter
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.adapters.VialityAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The side screens reached from the drawer and the channels tab, against the stubs server. */
class SideScreensTest : BackendTest() {

    /**
     * nextStartedActivity on this shadow removes the intent it returns, so each read takes the
     * next started activity.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Opens SideActivity from the drawer entry [entry] of the main screen. */
    private fun openSide(entry: (MainActivity) -> View): SideActivity {
        val main = startApp()
        entry(main).performClick()
        return open(SideActivity::class.java, app.nextStartedActivity)
    }

    /**
     * The item count alone can be right before layout has bound any row. The holder check at
     * position 0 makes sure rows can be clicked or inspected.
     */
    private fun SideActivity.list(id: Int, count: Int): RecyclerView {
        waitFor { findViewById<RecyclerView>(id)?.let { it.adapter?.itemCount == count && it.findViewHolderForAdapterPosition(0) != null } == true }
        return findViewById(id)
    }

    /**
     * The road-works list holds only type "Obras" and the incidences list none of them. Clicking
     * the first incidence opens InfoActivity, whose title contains its reference, and the PDF
     * button queues a download named after its id.
     */
    @Test
    fun incidencesAndRoadWorksListsOpenMapDetails() {
        val side = openSide { it.binding.menuItemInfoMenu }
        side.findViewById<View>(R.id.constraint_layout_road_work).performClick()
        val roadWorks = side.list(R.id.recyclerView, 2)
        assertTrue((roadWorks.adapter as IncidenceAdapter).items.all { it.type == "Obras" })
        // Back returns to the menu inside the same SideActivity, so the incidence entry can be
        // tapped next.
        side.onBackPressedDispatcher.onBackPressed()

        side.findViewById<View>(R.id.constraint_layout_incidence).performClick()
        val incidences = side.list(R.id.recyclerView, 2)
        val first = (incidences.adapter as IncidenceAdapter).items[0]
        assertTrue((incidences.adapter as IncidenceAdapter).items.none { it.type == "Obras" })

        // A row opens its details: InfoActivity with the incidence, shown by MapDetailsFragment.
        incidences.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent queued by the row click, shown by MapDetailsFragment inside InfoActivity.
        val info = open(InfoActivity::class.java, app.nextStartedActivity)
        val title = info.findViewById<TextView>(R.id.textViewMapViewTitle)
        waitFor { title?.text?.isNotEmpty() == true }
        assertTrue(title.text.contains(first.reference))
        info.findViewById<View>(R.id.pdf_button).performClick()
        val downloads = shadowOf(info.getSystemService(DownloadManager::class.java))
        // getRequest(0) is the first request given to DownloadManager.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().endsWith("bizkaimove/pdf/${first.id}.pdf"))
    }

    /**
     * Rebinds row 0 to the second incidence and checks that its map then holds exactly one marker,
     * at that incidence's position. Waiting for the first marker beforehand makes sure the first
     * binding had drawn.
     */
    @Test
    fun aRecycledIncidenceRowShowsOnlyItsOwnMarker() {
        val side = openSide { it.binding.menuItemInfoMenu }
        side.findViewById<View>(R.id.constraint_layout_incidence).performClick()
        val list = side.list(R.id.recyclerView, 2)
        val adapter = list.adapter as IncidenceAdapter
        val row = list.findViewHolderForAdapterPosition(0) as IncidenceAdapter.IncidenceViewHolder
        var map: GoogleMap? = null
        row.binding.itemMapView.getMapAsync { map = it }
        waitFor { map?.markers?.size == 1 }
        // The row is bound again for the second incidence, as a recycled row is.
        adapter.onBindViewHolder(row, 1)
        // The wait ends at the new marker. The next line then checks that the old one is gone.
        waitFor { map!!.markers.any { it.position == adapter.items[1].latLng } }
        assertEquals(listOf(adapter.items[1].latLng), map!!.markers.map { it.position })
    }

    /**
     * The winter-roads list holds four items. The first row shows its title, and a tap starts an
     * activity carrying that item as the Parcelable "viality".
     */
    @Test
    fun winterRoadsList() {
        val side = openSide { it.binding.menuItemInfoMenu }
        side.findViewById<View>(R.id.constraint_layout_winter_roads).performClick()
        val winterRoads = side.list(R.id.recyclerViewViality, 4)
        val first = (winterRoads.adapter as VialityAdapter).items[0]
        assertEquals(first.title, winterRoads.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.textViewTitle).text.toString())
        winterRoads.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The typed getParcelable(String, Class) overload reads the extra back as a Viality.
        assertEquals(first.title, app.nextStartedActivity.extras!!.getParcelable("viality", Viality::class.java)!!.title)
    }

    /**
     * With location granted, the emergency screen must format exactly these coordinates through
     * emergency_location. Tapping its icon starts an intent with data "tel:112".
     */
    @Test
    fun emergencyShowsLocation() {
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val side = openSide { it.binding.buttonEmergencyButton }
        val location = side.findViewById<TextView>(R.id.textView_emergency_location)
        waitFor { location?.text?.isNotEmpty() == true }
        assertEquals(side.getString(R.string.emergency_location, 43.2630, -2.9350), location.text.toString())
        side.findViewById<View>(R.id.imageView_emergency).performClick()
        assertEquals("tel:112", app.nextStartedActivity.dataString)
    }

    /**
     * The terms WebView must load its page from the app's assets; the shadow keeps the last URL
     * loaded.
     */
    @Test
    fun termsPageLoads() {
        val side = openSide { it.binding.menuItemTermsMenu }
        waitFor { side.findViewById<WebView>(R.id.webViewTermsAndConditions) != null }
        assertEquals("file:///android_asset/terms_and_conditions.html",
            shadowOf(side.findViewById<WebView>(R.id.webViewTermsAndConditions)).lastLoadedUrl)
    }

    /**
     * Tapping the channel row starts an ACTION_VIEW intent with the channel's fixed web address as
     * its data.
     */
    @Test
    fun channelRowOpensBrowser() {
        val main = startApp()
        main.findViewById<View>(R.id.dest_channels_fragment).performClick()
        waitFor { main.findViewById<View>(R.id.menuItem_metroBilbao) != null }
        main.findViewById<View>(R.id.menuItem_metroBilbao).performClick()
        val browser = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://www.metrobilbao.net/", browser.dataString)
    }
}
