/*
 * Drives the routes tab and the add-route, route and route-paths screens under Robolectric, then
 * checks both the views and the JSON the backend returns for its "rutas" endpoints. The helpers
 * build on one another. await idles the main looper while polling, and django sends a request
 * carrying the stored token. createSensorRoute and createPlainRoute seed routes, and routesList
 * opens the tab and waits for a row count. editDialog and addRouteActivity start from that tab.
 * Every test calls startApp before any django call, and seeds its routes before it opens the tab.
 */
package com.renvalix.bizkaimove.ui.routes

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.routes.adapters.RouteAdapter
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.routes.addRoute.NewRouteViewModel
import com.renvalix.bizkaimove.ui.routes.route.RouteActivity
import com.renvalix.bizkaimove.ui.routes.route.viewModels.RouteViewModel
import com.renvalix.bizkaimove.ui.routes.routePaths.RoutePathsActivity
import com.renvalix.bizkaimove.ui.routes.viewModels.RoutesViewModel
import com.renvalix.bizkaimove.util.getToken
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import kotlin.math.ceil

/** The routes tab against the stubs backend, with the Places gazetteer and the Directions stand-in. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RoutesTest : BackendTest() {

    /**
     * A getter rather than a stored value, so the application is read from Robolectric each time
     * it is used.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** waitFor, letting the clock run so layout passes and posted work happen. */
    private fun await(condition: () -> Boolean) = waitFor {
        // Each run of the block first advances the paused main looper by 50 ms, which runs posted
        // and delayed work due in that window. Without it, a condition that waits on layout or
        // LiveData delivery would never change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The block's result is the condition's value, so waitFor sees the check made after the
        // looper has advanced.
        condition()
    }

    /**
     * Sends one request with the preference token as a query parameter and returns the whole
     * response body as text. The form is written raw as the body, so callers must URL-encode their
     * values themselves, as they do for the polyline.
     */
    private fun django(method: String, path: String, form: String? = null): String {
        val token = get<SharedPreferences>(SharedPreferences::class.java).getToken()
        // The path is inserted unescaped, so multi-segment paths such as
        // "tiempos_recorridos/1001/1006/1" pass through as written.
        val connection = URL("http://localhost:8089/django/$path?token=$token").openConnection() as HttpURLConnection
        connection.requestMethod = method
        // GET callers pass no form, so no body is written and doOutput stays false.
        if (form != null) {
            // doOutput must be set before outputStream is requested. The body is written before
            // the response is read.
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        // Reading inputStream completes the exchange. HttpURLConnection throws an IOException here
        // for 4xx and 5xx statuses, which fails the test.
        return connection.inputStream.bufferedReader().readText()
    }

    /**
     * Tests that read entry 0 have created exactly one route, so they do not depend on the order
     * of the list.
     */
    private fun routesOnServer() = JSONArray(django("GET", "rutas"))

    /** A sensor route Cruces -> Basauri (beacon path 1), its line passing the A-8 road works. */
    private fun createSensorRoute() {
        // Three points in the encoded-polyline format. routePathsShowsNormalAndSensorPaths tells
        // this line apart from the sensor path by its size of 3.
        val line = PolylineEncoding.encode(listOf(LatLng(43.2856, -2.9866), LatLng(43.2705, -2.964), LatLng(43.24, -2.89)))
        // The encoded line can hold characters such as '?', '\\' or '~', so it is URL-encoded
        // before going into the form. The beacon ids 1001 and 1006 and path id 1 are the same
        // values routeShowsItsTripTime requests from tiempos_recorridos. The start time 07:00 is
        // what the edit dialog and the route screen are expected to show.
        django("POST", "rutas", "nombre=Cruces-Basauri&path=${URLEncoder.encode(line, "UTF-8")}&periodo=LMXJV&hora_ini=07:00" +
                "&hora_fin=09:00&tiene_sensorizado=true&id_baliza_origen=1001&id_baliza_destino=1006&id_recorrido_sensorizado=1")
    }

    /** A plain route Getxo -> Bilbao, its line two points long. */
    private fun createPlainRoute() {
        // Two points and no sensor fields. recycledRowMapShowsOnlyItsOwnRoute finds this route's
        // polyline by its size of 2.
        val line = PolylineEncoding.encode(listOf(LatLng(43.35, -3.01), LatLng(43.263, -2.935)))
        django("POST", "rutas", "nombre=Getxo-Bilbao&path=${URLEncoder.encode(line, "UTF-8")}&periodo=L&hora_ini=07:00&hora_fin=09:00")
    }

    /** The routes screen inside [main]'s navigation host. */
    private fun routesFragment(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments[0]

    /**
     * Taps the routes tab, then waits until the list exists and has exactly [rows] attached
     * children. The safe call covers the time before the fragment has inflated the list.
     * childCount counts laid-out views, not adapter items.
     */
    private fun routesList(main: MainActivity, rows: Int): RecyclerView {
        main.findViewById<View>(R.id.dest_roads_new_fragment).performClick()
        await { main.findViewById<RecyclerView>(R.id.routes_service_level_recycler_view)?.childCount == rows }
        return main.findViewById(R.id.routes_service_level_recycler_view)
    }

    /** Waits until the list's first row shows its incidence chips, which come with the routes' second list. */
    private fun awaitIncidences(list: RecyclerView) =
        await { (list.getChildAt(0)?.findViewById<ViewGroup>(R.id.linearLayoutIncidences)?.childCount ?: 0) > 0 }

    /** Creates a sensor route and a plain one; returns the list of both once its first row shows its incidences. */
    private fun twoRoutesList(main: MainActivity): RecyclerView {
        // Both routes are created before the tab opens.
        createSensorRoute()
        createPlainRoute()
        // The wait for incidences matters because rows are replaced when the second list arrives.
        // A row taken before that would be detached.
        return routesList(main, 2).also { awaitIncidences(it) }
    }

    /** Opens the edit dialog from the menu of [list]'s row [row] and returns it once its view is made. */
    private fun editDialog(main: MainActivity, list: RecyclerView, row: Int): DialogFragment {
        // Taken before the click because the dialog is shown in this fragment's child fragment
        // manager under the tag "EditRouteDialog".
        val routes = routesFragment(main)
        list.getChildAt(row).findViewById<View>(R.id.imageViewRouteItemServiceLevelMenu).performClick()
        // The wait is for the dialog's view, not just the fragment, so callers can call
        // requireView() at once.
        await { routes.childFragmentManager.findFragmentByTag("EditRouteDialog")?.view != null }
        return routes.childFragmentManager.findFragmentByTag("EditRouteDialog") as DialogFragment
    }

    /**
     * Opens the routes tab, then triggers the toolbar's add item the way a tap would. It returns
     * the AddRouteActivity started from the intent the click queued on the shadow application.
     */
    private fun addRouteActivity(main: MainActivity): AddRouteActivity {
        main.findViewById<View>(R.id.dest_roads_new_fragment).performClick()
        // The add item only becomes visible once the routes tab is shown. Triggering it earlier
        // would have no effect.
        await { main.binding.toolbar.menu.findItem(R.id.dest_add_route_fragment)?.isVisible == true }
        main.binding.toolbar.menu.performIdentifierAction(R.id.dest_add_route_fragment, 0)
        // nextStartedActivity takes the intent that the menu action started.
        return open(AddRouteActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /** Types the start of [name] and taps its row in the autocomplete dropdown. */
    private fun pickPlace(add: AddRouteActivity, field: Int, name: String) {
        // Works on either autocomplete field, origin or destination, chosen by [field].
        val view = add.findViewById<AutoCompleteTextView>(field)
        // Only the first five characters are typed (for example "Barak" for "Barakaldo"), so the
        // suggestions have to come from the autocomplete source.
        view.setText(name.take(5))
        // The dropdown popup is never shown here. Rows are inflated straight from the adapter with
        // a throwaway FrameLayout parent, and the first row whose text starts with the full name
        // is clicked. If no row matches, first() throws.
        await { view.adapter.count > 0 }
        (0 until view.adapter.count).map { view.adapter.getView(it, null, FrameLayout(add)) }
            .first { it.findViewById<TextView>(R.id.menu_item_textView).text.startsWith(name) }.performClick()
        // A pick replaces the typed text with the place's full label.
        assertEquals("$name, Bizkaia, España", view.text.toString())
    }

    private fun fillStepOne(add: AddRouteActivity, name: String, sensor: Boolean) {
        // The activity's own NewRouteViewModel, whose coordinates are checked before moving on.
        val viewModel = add.getViewModel<NewRouteViewModel>()
        pickPlace(add, R.id.input_text_search_map_origin, "Barakaldo")
        pickPlace(add, R.id.input_text_search_map_destination, "Basauri")
        // Next is pressed only after both picks have become coordinates in the view model.
        await { viewModel.getOriginLatLong() != null && viewModel.getDestinationLatLong() != null }
        add.findViewById<EditText>(R.id.input_text_new_route_name).setText(name)
        add.findViewById<SwitchMaterial>(R.id.switch_sensor).isChecked = sensor
        // appBarIcon is the step's next button. Here it leads to the alternatives step.
        add.findViewById<View>(R.id.appBarIcon).performClick()
    }

    /**
     * Collects the text of every TextView under [v], depth first; EditTexts and Buttons count as
     * TextViews. It is used to find a message anywhere in a window without knowing its view id.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Seeds one sensor route and checks that its row shows the title, the trip minutes derived
     * from the server's tb_tdv, and the first incidence as a chip.
     */
    @Test
    fun listShowsTripTimeAndIncidence() {
        val main = startApp()
        createSensorRoute()
        val list = routesList(main, 1)
        // The routes come twice, the second time with their incidences, and each time in new rows.
        awaitIncidences(list)
        val row = list.getChildAt(0)
        assertEquals("Cruces-Basauri", row.findViewById<TextView>(R.id.textViewRouteServiceLevelItemTitle).text.toString())
        // tb_tdv is divided by 60 and rounded up, as the row does. For example, 430 gives 7.17 and
        // then 8.
        val minutes = ceil(routesOnServer().getJSONObject(0).getDouble("tb_tdv") / 60).toInt()
        assertEquals(app.getString(R.string.running_route, minutes), row.findViewById<TextView>(R.id.minsRouteServiceLevelItem).text.toString())
        // The first child of the incidences layout must be a TextView, otherwise the cast throws.
        val chip = row.findViewById<ViewGroup>(R.id.linearLayoutIncidences).getChildAt(0) as TextView
        assertEquals("Obras de mejora del firme, carril derecho cortado", chip.text.toString())
    }

    /**
     * Goes through both steps of adding a route with autocomplete picks, chooses the second of two
     * alternatives, and checks what the server stored. The test sets no time, so 06:30 is the
     * start time the screen saves on its own.
     */
    @Test
    fun addRouteThroughAutocompleteAndAlternative() {
        val add = addRouteActivity(startApp())
        fillStepOne(add, "Barakaldo-Basauri", sensor = false)
        await { add.findViewById<RadioGroup>(R.id.radioGroupRoute)?.childCount == 2 }
        val alternatives = add.findViewById<RadioGroup>(R.id.radioGroupRoute)
        // Checking the second child by its id selects alternative 1 rather than the preselected
        // one.
        alternatives.check(alternatives.getChildAt(1).id)
        add.findViewById<View>(R.id.appBarIcon).performClick()
        // The activity finishes once the route is saved, so the server is read only after that.
        await { add.isFinishing }

        val saved = routesOnServer().getJSONObject(0)
        assertEquals("Barakaldo-Basauri", saved.getString("nombre"))
        assertEquals("06:30", saved.getString("hora_ini"))
        assertFalse(saved.getBoolean("tiene_sensorizado"))
        // The path of the alternative chosen in the view model, compared at its middle index. For
        // 9 points that index is 9 / 2 = 4.
        val chosen = add.getViewModel<NewRouteViewModel>().route.value!!.path!!
        val middle = saved.getJSONObject("polilinea").getJSONArray("coordinates").getJSONArray(chosen.size / 2)
        // The saved polilinea uses GeoJSON [longitude, latitude] order, so latitude is at index 1
        // and longitude at index 0. The 1e-5 tolerance absorbs the five-decimal rounding of
        // polyline encoding.
        assertEquals(chosen[chosen.size / 2].latitude, middle.getDouble(1), 1e-5)
        assertEquals(chosen[chosen.size / 2].longitude, middle.getDouble(0), 1e-5)
    }

    /**
     * From the alternatives step, the first up press returns to step one, where the name field
     * shows again. The second press finishes the activity without waiting.
     */
    @Test
    fun toolbarArrowGoesBackAStepThenCloses() {
        val add = addRouteActivity(startApp())
        fillStepOne(add, "Barakaldo-Basauri", sensor = false)
        await { add.findViewById<RadioGroup>(R.id.radioGroupRoute)?.childCount == 2 }
        upArrow(add).performClick()
        await { add.findViewById<View>(R.id.input_text_new_route_name)?.isShown == true }
        upArrow(add).performClick()
        assertTrue(add.isFinishing)
    }

    /**
     * Adds a sensor route by picking the origin beacon from its radio button and the destination
     * by tapping its map marker, then checks the beacon and path ids the server saved.
     */
    @Test
    fun addSensorRouteThroughBeaconStep() {
        val add = addRouteActivity(startApp())
        fillStepOne(add, "Barakaldo-Basauri", sensor = true)
        await { add.findViewById<RadioGroup>(R.id.radioGroupRoute)?.childCount == 2 }
        add.findViewById<View>(R.id.appBarIcon).performClick()

        // Parsed as (childCount ?: 0) > 0, because the elvis operator binds tighter than >. A
        // group that is not there yet counts as empty.
        await { add.findViewById<RadioGroup>(R.id.radioGroupDestinationBeacon)?.childCount ?: 0 > 0 }
        val origins = add.findViewById<RadioGroup>(R.id.radioGroupOriginBeacon)
        (0 until origins.childCount).map { origins.getChildAt(it) as RadioButton }.first { it.text == "Cruces" }.performClick()
        // The map arrives through the async callback, so it is null until the await sees it set.
        var map: GoogleMap? = null
        add.findViewById<MapView>(R.id.select_beacon_map_view).getMapAsync { map = it }
        await { map != null }
        // The marker is matched by exact double equality, so its position must hold exactly these
        // values.
        map!!.performMarkerClick(map!!.markers.first { it.position.latitude == 43.24 && it.position.longitude == -2.89 })
        val destinations = add.findViewById<RadioGroup>(R.id.radioGroupDestinationBeacon)
        // Tapping the marker must check the radio button labelled Basauri in the destination
        // group.
        assertEquals("Basauri", destinations.findViewById<RadioButton>(destinations.checkedRadioButtonId).text)
        // The beacon path gets checked without any tap. The test waits for that before reading the
        // list of paths.
        await { add.findViewById<RadioGroup>(R.id.radioGroupBeaconPath).checkedRadioButtonId != View.NO_ID }
        // Read before finishing so its first entry can be compared with the saved
        // recorrido_sensorizado id.
        val beaconRoutes = add.getViewModel<NewRouteViewModel>().beaconsRoutes.value!!
        add.findViewById<View>(R.id.appBarIcon).performClick()
        await { add.isFinishing }

        val saved = routesOnServer().getJSONObject(0)
        assertTrue(saved.getBoolean("tiene_sensorizado"))
        assertEquals("1001", saved.getJSONObject("baliza_origen").getString("id"))
        assertEquals("1006", saved.getJSONObject("baliza_destino").getString("id"))
        assertEquals(beaconRoutes[0].id, saved.getJSONObject("recorrido_sensorizado").getInt("id"))
    }

    /**
     * Edits a route's days in the dialog, then deletes it. Toggling the Wednesday and Saturday
     * chips turns the seeded "LMXJV" into "LMJVS" while the start time stays 07:00. Deleting
     * leaves the server empty and shows the no-routes view.
     */
    @Test
    fun editDaysAndDelete() {
        val main = startApp()
        createSensorRoute()
        var list = routesList(main, 1)
        val routes = routesFragment(main)
        var dialog = editDialog(main, list, 0)
        assertEquals("07:00", dialog.requireView().findViewById<TextView>(R.id.textViewRouteTimeFromPicker).text.toString())
        dialog.requireView().findViewById<View>(R.id.chipWednesday).performClick()
        dialog.requireView().findViewById<View>(R.id.chipSaturday).performClick()
        dialog.requireView().findViewById<View>(R.id.buttonSave).performClick()
        // The save is asynchronous, so the server is polled inside await.
        await { routesOnServer().getJSONObject(0).getString("periodo") == "LMJVS" }
        assertEquals("07:00", routesOnServer().getJSONObject(0).getString("hora_ini"))

        // After a save the dialog closes and the list is filled again. Waiting for both keeps the
        // second dialog from opening on a detached row.
        await { routes.childFragmentManager.findFragmentByTag("EditRouteDialog") == null && list.childCount == 1 }
        dialog = editDialog(main, list, 0)
        dialog.requireView().findViewById<View>(R.id.buttonDelete).performClick()
        await { main.findViewById<View>(R.id.includeNoRoutes).visibility == View.VISIBLE }
        assertEquals(0, routesOnServer().length())
    }

    /**
     * Opens the route screen from its row and checks the trip time against the backend's tdv for
     * the seeded beacons and path. It also checks the beacon names and the start time.
     */
    @Test
    fun routeShowsItsTripTime() {
        val main = startApp()
        createSensorRoute()
        routesList(main, 1).getChildAt(0).performClick()
        val route = open(RouteActivity::class.java, shadowOf(app).nextStartedActivity)
        val tripTime = route.findViewById<TextView>(R.id.textView_trip_time)
        await { tripTime.text.isNotEmpty() }
        val seconds = JSONObject(django("GET", "tiempos_recorridos/1001/1006/1")).getInt("tdv")
        // Dividing by 60.0 keeps the remainder before rounding up. For example, 125 gives
        // ceil(2.08) = 3, while integer division would give 2.
        assertEquals(app.getString(R.string.label_time_trip, ceil(seconds / 60.0).toInt()), tripTime.text.toString())
        assertEquals(app.getString(R.string.label_from_to_beacon, "Cruces", "Basauri"), route.findViewById<TextView>(R.id.textView_beacons).text.toString())
        assertEquals("07:00", route.findViewById<TextView>(R.id.textViewRouteTimeFromPicker).text.toString())
    }

    /**
     * The route-paths map draws two polylines: the route's own 3-point line and a 4-point sensor
     * path. The first is visible at the start, and selecting tab 1 swaps which one shows.
     */
    @Test
    fun routePathsShowsNormalAndSensorPaths() {
        val main = startApp()
        createSensorRoute()
        routesList(main, 1).getChildAt(0).findViewById<View>(R.id.imageViewMapRouteServiceLevelItem).performClick()
        val paths = open(RoutePathsActivity::class.java, shadowOf(app).nextStartedActivity)
        var map: GoogleMap? = null
        paths.findViewById<MapView>(R.id.map_view).getMapAsync { map = it }
        // Both lines must be drawn before either is looked up by its point count.
        await { map?.polylines?.size == 2 }
        val normal = map!!.polylines.first { it.points.size == 3 }
        val sensor = map!!.polylines.first { it.points.size == 4 }
        assertTrue(normal.isVisible && !sensor.isVisible)
        paths.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(!normal.isVisible && sensor.isVisible)
    }

    /**
     * Text typed straight into the fields without picking a suggestion, and no name, must not move
     * past step one. The route_not_completed message must appear somewhere in the window.
     */
    @Test
    fun nextWithoutNameShowsRouteNotCompleted() {
        val add = addRouteActivity(startApp())
        add.findViewById<EditText>(R.id.input_text_search_map_origin).setText("Barakaldo")
        add.findViewById<EditText>(R.id.input_text_search_map_destination).setText("Basauri")
        add.findViewById<View>(R.id.appBarIcon).performClick()
        await { app.getString(R.string.route_not_completed) in texts(add.window.decorView) }
        assertTrue(add.findViewById<View>(R.id.input_text_new_route_name).isShown)
    }

    /**
     * The wait for the trip time ensures the screen observed time before it was closed. After
     * close() no observer may remain.
     */
    @Test
    fun leavingRouteScreenDropsItsTripTimeObserver() {
        val main = startApp()
        createSensorRoute()
        routesList(main, 1).getChildAt(0).performClick()
        val route = open(RouteActivity::class.java, shadowOf(app).nextStartedActivity)
        val time = route.getViewModel<RouteViewModel>().time
        await { route.findViewById<TextView>(R.id.textView_trip_time).text.isNotEmpty() }
        controller(route).close()
        assertFalse(time.hasObservers())
    }

    /**
     * The ViewModel is kept after close() so its routeCreated can be inspected once the activity
     * is gone.
     */
    @Test
    fun leavingAddRouteScreenDropsItsObserver() {
        val add = addRouteActivity(startApp())
        val routeCreated = add.getViewModel<NewRouteViewModel>().routeCreated
        controller(add).close()
        assertFalse(routeCreated.hasObservers())
    }

    /**
     * Rebinds row 0's holder to position 1, as recycling on a scroll does, and checks that its map
     * then holds only the plain route's 2-point polyline. The first await makes sure the sensor
     * route had been drawn before the rebind.
     */
    @Test
    fun recycledRowMapShowsOnlyItsOwnRoute() {
        val main = startApp()
        val list = twoRoutesList(main)
        // The first row's holder is bound again for the second route, as when it is recycled on a scroll.
        val holder = list.getChildViewHolder(list.getChildAt(0)) as RouteAdapter.RouteViewHolder
        var map: GoogleMap? = null
        holder.binding.itemMapView.getMapAsync { map = it }
        await { map?.polylines?.size == 1 }
        (list.adapter as RouteAdapter).onBindViewHolder(holder, 1)
        await { map!!.polylines.any { it.points.size == 2 } }
        assertEquals(1, map!!.polylines.size)
    }

    /**
     * Records every onItemRangeChanged while deleting the last of two rows. Each range must end
     * within the one remaining item. For example, (0, 1) passes, but (1, 1) would end at 2 and
     * fail.
     */
    @Test
    fun deletingLastRowNotifiesNoRowBeyondTheList() {
        val main = startApp()
        val list = twoRoutesList(main)
        val changed = mutableListOf<Pair<Int, Int>>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += positionStart to itemCount }
        })
        editDialog(main, list, 1).requireView().findViewById<View>(R.id.buttonDelete).performClick()
        await { changed.isNotEmpty() }
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(changed.all { (start, count) -> start + count <= 1 })
    }

    /**
     * Recreates MainActivity with the edit dialog open. The recreated screen must have no
     * EditRouteDialog and must fill its list again.
     */
    @Test
    fun editDialogClosesWhenScreenIsRecreated() {
        val main = startApp()
        createSensorRoute()
        editDialog(main, routesList(main, 1), 0)
        val again = controller(main).recreate().get()
        // The routes fragment is looked up again on the recreated activity each time the condition
        // is checked.
        await { routesFragment(again).childFragmentManager.findFragmentByTag("EditRouteDialog") == null &&
                again.findViewById<RecyclerView>(R.id.routes_service_level_recycler_view)?.childCount == 1 }
    }

    /**
     * Opens the map-pick dialog from step one, then recreates AddRouteActivity. The dialog must be
     * gone and step one's name field shown again.
     */
    @Test
    fun mapPickDialogClosesWhenScreenIsRecreated() {
        val add = addRouteActivity(startApp())
        // The current step is the first child fragment of the new-route container, found again for
        // each activity instance.
        fun step(activity: AddRouteActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view_newRoute)!!.childFragmentManager.fragments[0]
        add.findViewById<View>(R.id.image_view_origin_maps).performClick()
        await { step(add).childFragmentManager.findFragmentByTag("MapPickDialog")?.view != null }
        val again = controller(add).recreate().get()
        await { step(again).childFragmentManager.findFragmentByTag("MapPickDialog") == null }
        assertTrue(again.findViewById<View>(R.id.input_text_new_route_name).isShown)
    }

    /**
     * Deletes the only route so the no-routes view shows, then seeds a route and refreshes. The
     * view must hide again, and stay hidden after the activity is recreated.
     */
    @Test
    fun noRoutesViewStaysHiddenAfterRotationOnceARouteIsBack() {
        val main = startApp()
        createSensorRoute()
        val list = routesList(main, 1)
        awaitIncidences(list)
        val routes = routesFragment(main)
        editDialog(main, list, 0).requireView().findViewById<View>(R.id.buttonDelete).performClick()
        await { main.findViewById<View>(R.id.includeNoRoutes).visibility == View.VISIBLE }
        createSensorRoute()
        // As a swipe to refresh does; the second list, with the incidences, ends the refresh.
        routes.getViewModel<RoutesViewModel>().fetchRoutes()
        // The same list view is reused, since the activity was not recreated between the delete
        // and the refresh.
        awaitIncidences(list)
        assertTrue(main.findViewById<View>(R.id.includeNoRoutes).visibility != View.VISIBLE)
        val again = controller(main).recreate().get()
        await { again.findViewById<RecyclerView>(R.id.routes_service_level_recycler_view)?.childCount == 1 }
        assertTrue(again.findViewById<View>(R.id.includeNoRoutes).visibility != View.VISIBLE)
    }
}
