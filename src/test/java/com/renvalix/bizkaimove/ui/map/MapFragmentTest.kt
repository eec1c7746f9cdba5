/*
 * Drives the map tab inside MainActivity under Robolectric on the stub backend's data. It checks
 * the base map, the service level polygons, the incidence, camera, winter road, node and alert
 * markers with their dialogs, and the shortcuts to other screens. openMap has to run first: it
 * fills the lateinit main, fragment and map that every helper reads, and after a rotation or tab
 * switch findMap must run again to point them at the new fragment and map. Markers are told apart
 * by the class of their tag, and dialogs are found among the map fragment's child fragments. The
 * Config qualifiers fix the screen's width, height and density for every test.
 */
package com.renvalix.bizkaimove.ui.map

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.material.chip.Chip
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Viality
import com.renvalix.bizkaimove.domain.entities.django.Alert
import com.renvalix.bizkaimove.domain.entities.django.CameraGroup
import com.renvalix.bizkaimove.domain.entities.django.Node
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.cameras.viewModels.CamerasViewModel
import com.renvalix.bizkaimove.ui.map.adapter.CameraInfoWindow
import com.renvalix.bizkaimove.ui.map.dialog.CameraDialog
import com.renvalix.bizkaimove.ui.map.dialog.CameraGroupDialog
import com.renvalix.bizkaimove.ui.map.dialog.IncidenceDialog
import com.renvalix.bizkaimove.ui.map.dialog.VialityDialog
import com.renvalix.bizkaimove.ui.map.info.InfoActivity
import com.renvalix.bizkaimove.ui.map.viewModels.MapViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.renvalix.bizkaimove.ui.side.roadInfo.viality.viewModels.VialityViewModel
import com.renvalix.bizkaimove.ui.weather.WeatherActivity
import com.renvalix.bizkaimove.util.bitmapFromResources
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map tab as MainActivity hosts it, on the stubs backend's data. */
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapFragmentTest : BackendTest() {
    /**
     * Set by openMap and replaced by findMap; all helpers below read these three fields.
     */
    private lateinit var main: MainActivity
    private lateinit var fragment: MapFragment
    private lateinit var map: GoogleMap

    private fun openMap() {
        main = startApp()
        findMap()
    }

    /** The map tab's fragment and map as shown now (again after a tab switch or a rotation). */
    private fun findMap() {
        val host = main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // Waits for a MapFragment that has a view, since the MapView used below lives inside it.
        waitFor { host.childFragmentManager.fragments.any { it is MapFragment && it.view != null } }
        fragment = host.childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        var ready: GoogleMap? = null
        // getMapAsync delivers the map in a callback, so ready is polled until the callback has
        // set it.
        fragment.requireView().findViewById<MapView>(R.id.mapView).getMapAsync { ready = it }
        waitFor { ready != null }
        map = ready!!
    }

    /**
     * Hidden markers stay on the map, so the filter checks visibility as well as the tag's class.
     */
    private inline fun <reified T> shown() = map.markers.filter { it.tag is T && it.isVisible }
    private fun chip(id: Int) = main.findViewById<Chip>(id)
    /**
     * Clicks the marker and returns the dialog of type T once it is attached with a view; single()
     * fails if two dialogs of that type are open.
     */
    private inline fun <reified T : DialogFragment> click(marker: Marker): T {
        map.performMarkerClick(marker)
        waitFor { fragment.childFragmentManager.fragments.any { it is T && it.view != null } }
        return fragment.childFragmentManager.fragments.filterIsInstance<T>().single()
    }
    /**
     * Reads from the application's shadow, and each call consumes one recorded intent.
     */
    private fun startedActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    /**
     * Finds the view model by type in the fragment's own ViewModelStore; single() requires exactly
     * one of that type.
     */
    private inline fun <reified T> viewModel() = fragment.viewModelStore.let { store -> store.keys().map { store[it] } }.filterIsInstance<T>().single()
    private fun tab(id: Int) = main.binding.bottomNavigation.findViewById<View>(id).performClick()
    /** Rotates [activity]: the framework re-creates it from its saved state; returns the new one (closed with the test). */
    private fun <T : Activity> rotate(activity: T): T = controller(activity).recreate().get()
    /** Posts [data]'s list less its first item that [which] picks, as a refresh without it would; returns that item. */
    private fun <T> drop(data: LiveData<List<T>>, which: (T) -> Boolean = { true }): T {
        // The first item that which accepts; with the default predicate that is the head of the
        // list.
        val item = data.value!!.first(which)
        @Suppress("UNCHECKED_CAST")
        (data as MutableLiveData<List<T>>).value = data.value!! - item
        return item
    }

    @Test
    fun m1_baseMapStyleBorderAndMyLocation() {
        // Granted before opening, so the fragment can enable the my-location layer that the last
        // assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        openMap()
        waitFor { map.polylines.isNotEmpty() }
        assertEquals(43.23539, map.cameraPosition.target.latitude, 1e-6)
        assertEquals(10f, map.cameraPosition.zoom)
        assertNotNull(map.mapStyle)
        val border = map.polylines.single()
        assertEquals(ContextCompat.getColor(main, R.color.coloursLimitArea), border.color)
        // Equal first and last points make the border a closed ring.
        assertEquals(border.points.first(), border.points.last())
        assertTrue(map.isMyLocationEnabled && map.uiSettings.isMyLocationButtonEnabled)
    }

    @Test
    fun m2_serviceLevelsForTheZoom() {
        openMap()
        waitFor { map.polygons.isNotEmpty() }
        // The five service level colours: every polygon's fill must be one of them, with a stroke
        // of the same colour.
        val levels = listOf(R.color.fast, R.color.slow, R.color.jam, R.color.index, R.color.indexHigh).map { ContextCompat.getColor(main, it) }
        // Five polygons at the start zoom; m6 shows the count rising to 7 while a node is active.
        assertEquals(5, map.polygons.size)
        assertTrue(map.polygons.all { it.fillColor in levels && it.strokeColor == it.fillColor })
    }

    @Test
    fun m3_incidencesRoadWorksAndPdf() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        openMap()
        // The chip counts 2 while four Incidence markers exist; the other 2 are road works,
        // counted by the road-work chip.
        waitFor { chip(R.id.chipIncidence).text == main.getString(R.string.incidence_chip, 2) && map.markers.count { it.tag is Incidence } == 4 }
        assertEquals(main.getString(R.string.road_work_chip, 2), chip(R.id.chipRoadWork).text)
        // The chip's starting state is not assumed: it is switched off first, leaving only the 2
        // incidences that are not road works.
        if (chip(R.id.chipRoadWork).isChecked) chip(R.id.chipRoadWork).performClick()
        assertEquals(2, shown<Incidence>().size)
        assertTrue(shown<Incidence>().none { (it.tag as Incidence).type == "Obras" })
        // Switching it on shows all 4.
        chip(R.id.chipRoadWork).performClick()
        assertEquals(4, shown<Incidence>().size)
        // Incidence 5101's dialog must offer a PDF button.
        val dialog = click<IncidenceDialog>(shown<Incidence>().first { (it.tag as Incidence).id == "5101" })
        val pdf = dialog.requireView().findViewById<View>(R.id.pdfButton)
        assertTrue(pdf.isShown)
        pdf.performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        waitFor { downloads.requestCount == 1 }
        // myDownloadId is the dialog's id for its DownloadManager request, and the request URI
        // must end with this incidence's own PDF path.
        val request = downloads.getRequest(dialog.myDownloadId)
        assertTrue(shadowOf(request).uri.toString().endsWith("pdf/5101.pdf"))
    }

    @Test
    fun m4_camerasGroupsAndFavourite() {
        openMap()
        waitFor { shown<Camera>().isNotEmpty() && shown<CameraGroup>().isNotEmpty() }
        click<CameraGroupDialog>(shown<CameraGroup>().first())
        val camera = shown<Camera>().first().tag as Camera
        val dialog = click<CameraDialog>(shown<Camera>().first())
        val dao = get<CameraDao>(CameraDao::class.java)
        // isAlreadyFavorite looks the camera up by its coordinates; 0 means it is not stored
        // before the tap.
        assertEquals(0, dao.isAlreadyFavorite(camera.latitude, camera.longitude))
        dialog.requireView().findViewById<View>(R.id.camera_dialog_favorite_imageView).performClick()
        waitFor { dao.isAlreadyFavorite(camera.latitude, camera.longitude) == 1 }
        dialog.requireView().findViewById<View>(R.id.camera_dialog_favorite_imageView).performClick()
        waitFor { dao.isAlreadyFavorite(camera.latitude, camera.longitude) == 0 }
    }

    @Test
    fun m5_winterRoadsAndTheirDialog() {
        openMap()
        waitFor { map.markers.any { it.tag is Viality } }
        // Switched on if needed, so every Viality marker is shown.
        if (!chip(R.id.chipWinter).isChecked) chip(R.id.chipWinter).performClick()
        assertEquals(map.markers.count { it.tag is Viality }, shown<Viality>().size)
        val viality = shown<Viality>().first()
        val dialog = click<VialityDialog>(viality)
        // The dialog title only has to contain the road's title.
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.viality_dialog_title).text.contains((viality.tag as Viality).title))
        chip(R.id.chipWinter).performClick()
        assertTrue(shown<Viality>().isEmpty())
    }

    @Test
    fun m6_nodeTapSwapsIconAndReloadsServiceLevels() {
        openMap()
        waitFor { map.markers.any { it.tag is Node } && map.polygons.size == 5 }
        // Node markers are made visible so one can be clicked.
        if (!chip(R.id.chipNodes).isChecked) chip(R.id.chipNodes).performClick()
        val node = shown<Node>().first()
        map.performMarkerClick(node)
        // Activating a node takes the polygons from 5 to 7 and zooms the camera to 16.
        waitFor { map.polygons.size == 7 }
        assertEquals(16f, map.cameraPosition.zoom)
        assertTrue((node.tag as Node).active)
        // The icon switches to the on drawable, compared bitmap against bitmap.
        assertTrue(node.icon.bitmap.sameAs(main.bitmapFromResources(R.drawable.ic_map_nodes_on).bitmap))
        // A second click deactivates the node: back to 5 polygons and the off icon.
        map.performMarkerClick(node)
        waitFor { map.polygons.size == 5 }
        assertTrue(node.icon.bitmap.sameAs(main.bitmapFromResources(R.drawable.ic_map_nodes_off).bitmap))
    }

    @Test
    fun m7_alertWindowAndPath() {
        openMap()
        waitFor { shown<Alert>().isNotEmpty() }
        // The alerts chip carries the count of shown alerts.
        assertEquals(main.getString(R.string.alerts_chip, shown<Alert>().size), chip(R.id.chipAlerts).text)
        val marker = shown<Alert>().first()
        map.performMarkerClick(marker)
        // The first click opens the info window and draws the alert's path as a visible polyline
        // tagged with that Alert.
        assertTrue(marker.isInfoWindowShown)
        val path = map.polylines.single { it.tag is Alert && it.isVisible }
        assertEquals((marker.tag as Alert).polyline.points, path.points)
        // The second click closes the window and removes the path.
        map.performMarkerClick(marker)
        assertFalse(marker.isInfoWindowShown)
        assertTrue(map.polylines.none { it.tag is Alert })
    }

    @Test
    fun m8_weatherShortcutAndDetailLink() {
        openMap()
        main.findViewById<View>(R.id.imageViewWeather).performClick()
        assertEquals(WeatherActivity::class.java.name, startedActivity().component?.className)
        waitFor { shown<Incidence>().isNotEmpty() }
        val dialog = click<IncidenceDialog>(shown<Incidence>().first())
        // Tapping the dialog's title starts InfoActivity; the test opens it and waits for the
        // details destination.
        dialog.requireView().findViewById<View>(R.id.tv_title).performClick()
        val info = startedActivity()
        assertEquals(InfoActivity::class.java.name, info.component?.className)
        val activity = open(InfoActivity::class.java, info)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_info) as NavHostFragment
        waitFor { host.navController.currentDestination?.id == R.id.mapDetailsFragment }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun m3_refreshedListsTakeStaleMarkersOff() {
        openMap()
        // Waits for all marker kinds, so every drop below has something to remove.
        waitFor { map.markers.count { it.tag is Incidence } == 4 && listOf(Viality::class, Node::class, Alert::class).all { k -> map.markers.any { k.isInstance(it.tag) } } }
        val alert = shown<Alert>().first()
        // Clicking an alert first draws its path, so its polyline is also expected to go.
        map.performMarkerClick(alert)
        val incidences = viewModel<IncidenceViewModel>()
        // Each drop posts a list short of one item. The alert entry is swapped for the clicked
        // marker's own tag, picked by the same id, so its marker and path must also go.
        val gone = listOf(
            drop(incidences.incidences),
            drop(incidences.fullIncidences) { it.type == IncidenceViewModel.ROAD_WORK },
            drop(viewModel<VialityViewModel>().viality),
            drop(viewModel<MapViewModel>().nodes),
            drop(viewModel<MapViewModel>().alerts) { it.id == (alert.tag as Alert).id }.let { alert.tag },
        )
        assertTrue(map.markers.none { it.tag in gone })
        assertTrue(map.polylines.none { it.tag in gone })
    }

    @Test
    fun m3_closedIncidenceDialogLeavesNoDownloadReceiver() {
        openMap()
        waitFor { shown<Incidence>().isNotEmpty() }
        // dismissNow removes the dialog at once, so the receiver check runs after it is gone.
        click<IncidenceDialog>(shown<Incidence>().first()).dismissNow()
        // No DOWNLOAD_COMPLETE receiver may stay registered on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
    }

    @Test
    fun m4_cameraInfoWindowShowsHeartAndPhoto() {
        openMap()
        waitFor { shown<Camera>().isNotEmpty() }
        // The info window is built directly for the first camera marker; its heart and photo
        // arrive later, hence the wait for both drawables.
        val window = CameraInfoWindow(main).getInfoWindow(shown<Camera>().first())!!
        val heart = window.findViewById<ImageView>(R.id.camera_info_window_heart)
        val photo = window.findViewById<ImageView>(R.id.camera_info_window_image)
        waitFor { heart.drawable != null && photo.drawable != null }
    }

    @Test
    fun m4_cameraDialogClosedBeforeItsFavouriteIsSaved() {
        openMap()
        waitFor { shown<Camera>().isNotEmpty() }
        val camera = shown<Camera>().first().tag as Camera
        val dialog = click<CameraDialog>(shown<Camera>().first())
        // dismissNow follows the favourite tap straight away; the write must still land in the
        // DAO.
        dialog.requireView().findViewById<View>(R.id.camera_dialog_favorite_imageView).performClick()
        dialog.dismissNow()
        val dao = get<CameraDao>(CameraDao::class.java)
        waitFor { dao.isAlreadyFavorite(camera.latitude, camera.longitude) == 1 }
    }

    @Test
    fun m5_openDialogsComeBackAfterRotation() {
        openMap()
        // Group, incidence and winter road markers must all exist before the three dialogs can be
        // opened.
        waitFor { shown<CameraGroup>().isNotEmpty() && shown<Incidence>().isNotEmpty() && map.markers.any { it.tag is Viality } }
        if (!chip(R.id.chipWinter).isChecked) chip(R.id.chipWinter).performClick()
        // texts looks each dialog up afresh on every call, so it also reads the re-created
        // fragment after the rotation.
        fun texts() = listOf(
            fragment.childFragmentManager.fragments.filterIsInstance<CameraGroupDialog>().single().requireView().findViewById<View>(R.id.imageViewCamera).contentDescription,
            fragment.childFragmentManager.fragments.filterIsInstance<IncidenceDialog>().single().requireView().findViewById<TextView>(R.id.tv_title).text,
            fragment.childFragmentManager.fragments.filterIsInstance<VialityDialog>().single().requireView().findViewById<TextView>(R.id.viality_dialog_title).text,
        ).map { it.toString() }
        click<CameraGroupDialog>(shown<CameraGroup>().first())
        click<IncidenceDialog>(shown<Incidence>().first())
        click<VialityDialog>(shown<Viality>().first())
        val before = texts()
        // rotate returns the new activity, and findMap then points fragment and map at the
        // re-created ones.
        main = rotate(main)
        findMap()
        // All three dialogs must come back with views and the same content.
        waitFor { fragment.childFragmentManager.fragments.count { it is DialogFragment && it.view != null } == 3 }
        assertEquals(before, texts())
    }

    @Test
    fun m6_mapOffScreenKeepsNoObservers() {
        openMap()
        val incidences = viewModel<IncidenceViewModel>()
        val cameras = viewModel<CamerasViewModel>()
        val maps = viewModel<MapViewModel>()
        // Every LiveData the map observes; none may keep an observer once the map's view is
        // destroyed.
        val data = listOf(incidences.incidences, incidences.fullIncidences, cameras.cameras, cameras.cameraGroups, cameras.favoritedCameraMarker,
            viewModel<VialityViewModel>().viality, maps.polyline, maps.nodes, maps.alerts)
        // Moving to the channels tab destroys the map fragment's view.
        tab(R.id.dest_channels_fragment)
        waitFor { fragment.view == null }
        assertTrue(data.none { it.hasObservers() })
        // Coming back must rebuild the incidence and alert markers.
        tab(R.id.dest_map_fragment)
        findMap()
        waitFor { shown<Incidence>().isNotEmpty() && shown<Alert>().isNotEmpty() }
    }

    @Test
    fun m6_oneRefreshLoopOwnedByEachViewModel() {
        openMap()
        tab(R.id.dest_channels_fragment)
        waitFor { fragment.view == null }
        tab(R.id.dest_map_fragment)
        findMap()
        // These view models outlive the view, so after it is re-created each scope's job must hold
        // exactly one child.
        val scopes = listOf(viewModel<MapViewModel>().viewModelScope, viewModel<IncidenceViewModel>().viewModelScope, viewModel<VialityViewModel>().viewModelScope)
        waitFor { scopes.all { it.coroutineContext.job.children.count() == 1 } }
    }

    @Test
    fun m8_rotatedDetailScreenKeepsOneDetail() {
        openMap()
        waitFor { shown<Incidence>().isNotEmpty() }
        // Opens the details straight from an intent carrying the first incidence under the key
        // incidence.
        val intent = Intent(main, InfoActivity::class.java).putExtra("incidence", shown<Incidence>().first().tag as Incidence)
        val info = rotate(open(InfoActivity::class.java, intent))
        val nav = (info.supportFragmentManager.findFragmentById(R.id.fragment_info) as NavHostFragment).navController
        waitFor { nav.currentDestination?.id == R.id.mapDetailsFragment }
        // After re-creation the start destination sits directly under the details, so the rotation
        // did not add a second details entry.
        assertEquals(nav.graph.startDestinationId, nav.previousBackStackEntry?.destination?.id)
    }
}
