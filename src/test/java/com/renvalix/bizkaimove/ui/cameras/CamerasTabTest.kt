/*
 * Drives the cameras tab of MainActivity under Robolectric against the stub server, and checks the
 * road list and its search, the camera list of a road, favourite toggling from the list, the strip
 * and the detail screen, and cleanup when the tab or its view model goes away. Every test starts
 * from openCamerasTab, and most then call openRoadA8, so the road and camera lists have loaded
 * before any tap. Favourites are read straight from CameraDao, so each check waits for the
 * database write and not only for the UI. favouriteA8 and removeFirstThenOpenTheNext chain these
 * helpers for the tests that work on the favourites strip.
 */
package com.renvalix.bizkaimove.ui.cameras

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraAdapter
import com.renvalix.bizkaimove.ui.cameras.adapters.RoadsAdapter
import com.renvalix.bizkaimove.ui.cameras.fragments.CamerasFragment
import com.renvalix.bizkaimove.ui.cameras.viewModels.CamerasViewModel
import com.renvalix.bizkaimove.ui.map.info.InfoActivity
import keyboard.KeyboardVisibilityDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The cameras tab against the stubs server's cameras (roads A-8, BI-631, N-637). */
class CamerasTabTest : BackendTest() {

    /**
     * Resolved from Koin on every access through the custom getter, so it always uses the
     * CameraDao held by the running app's container.
     */
    private val dao get() = get<CameraDao>(CameraDao::class.java)

    /**
     * The stored favourites as their titleEs values; tests compare it with exact lists, and it is
     * empty when nothing is stored.
     */
    private fun favourites() = dao.getAllCameras().map { it.titleEs }

    private fun openCamerasTab(): MainActivity {
        val main = startApp()
        // Selects the cameras destination in the bottom navigation.
        main.findViewById<View>(R.id.dest_cameras_fragment).performClick()
        // The ?. chain lets the check return false while the list or its adapter does not exist
        // yet; three items means the roads have loaded.
        waitFor { main.findViewById<RecyclerView>(R.id.roadWithCamerasRecycledView)?.adapter?.itemCount == 3 }
        return main
    }

    /** Taps row [position] of the list [listId], or the view [viewId] inside it. */
    private fun MainActivity.tapRow(listId: Int, position: Int, viewId: Int? = null) {
        // A RecyclerView binds rows lazily, so the holder for a position can be null until layout
        // has run; waiting first lets the !! on the next line hold.
        waitFor { findViewById<RecyclerView>(listId)?.findViewHolderForAdapterPosition(position) != null }
        val row = findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) row else row.findViewById(viewId)).performClick()
    }

    /** Opens the A-8 road (first row) and waits for its four cameras. */
    private fun MainActivity.openRoadA8() {
        tapRow(R.id.roadWithCamerasRecycledView, 0)
        // Four items means the road's cameras have loaded; the toolbar title then shows which road
        // was opened.
        waitFor { findViewById<RecyclerView>(R.id.cameras_recyclerView)?.adapter?.itemCount == 4 }
        assertEquals("A-8", findViewById<TextView>(R.id.textViewToolbarBack).text.toString())
    }

    @Test
    fun roadsWithCamerasAndSearch() {
        val main = openCamerasTab()
        val roads = main.findViewById<RecyclerView>(R.id.roadWithCamerasRecycledView)
        // Compares the adapter's items rather than the views, so the check does not depend on
        // which rows are laid out.
        assertEquals(listOf("A-8", "BI-631", "N-637"), (roads.adapter as RoadsAdapter).items.map { it.name })
        // Lowercase "n-6" must narrow the list to N-637, so the test expects a partial match that
        // ignores case.
        main.findViewById<EditText>(R.id.input_text_search).setText("n-6")
        assertEquals(listOf("N-637"), (roads.adapter as RoadsAdapter).items.map { it.name })
    }

    @Test
    fun camerasOfARoadToggleTheirFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        // Row 1 is the second A-8 camera, which the stub titles A-8 Rontegi norte.
        main.tapRow(R.id.cameras_recyclerView, 1, R.id.imageViewFavoriteCameraItemHeart)
        // The row's camera is marked favourite after the insert; a second tap before that would insert again.
        val cameras = CameraAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        // Both conditions must hold before the second tap: the DAO row alone does not show that
        // the adapter's Camera at position 1 has its flag set.
        waitFor { favourites() == listOf("A-8 Rontegi norte") && (cameras.get(main.findViewById<RecyclerView>(R.id.cameras_recyclerView).adapter) as List<*>).filterIsInstance<Camera>()[1].favorite }
        main.tapRow(R.id.cameras_recyclerView, 1, R.id.imageViewFavoriteCameraItemHeart)
        // The second tap on the same heart removes the only favourite.
        waitFor { favourites().isEmpty() }
    }

    @Test
    fun favouriteStripShowsAndRemovesAFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        // Row 0 of A-8 is A-8 Cruces.
        main.tapRow(R.id.cameras_recyclerView, 0, R.id.imageViewFavoriteCameraItemHeart)
        waitFor { favourites() == listOf("A-8 Cruces") }
        // The app bar icon leaves the road view for the tab's front page, whose favourite strip
        // should now hold one row.
        main.findViewById<View>(R.id.imageViewAppBar).performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment)?.adapter?.itemCount == 1 }
        waitFor { main.findViewById<TextView>(R.id.textView_cameraItem_title)?.text == "A-8 Cruces" }

        // View all is a toggle: the first tap hides the road section and the second brings it
        // back.
        main.findViewById<View>(R.id.textView_cameraFragment_viewAll).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.roadView).visibility)
        main.findViewById<View>(R.id.textView_cameraFragment_viewAll).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.roadView).visibility)

        // Strip rows use different view ids from the road list's rows, such as
        // imageView_favoriteCameraItem_heart against imageViewFavoriteCameraItemHeart.
        main.tapRow(R.id.recyclerViewCameraFragment, 0, R.id.imageView_favoriteCameraItem_heart)
        // The row must leave the strip as well as the database.
        waitFor { favourites().isEmpty() && main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).adapter!!.itemCount == 0 }
    }

    @Test
    fun cameraDetailTogglesTheFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        // Tapping the row itself, not its heart, starts InfoActivity; Robolectric records the
        // intent and the test opens the activity from it.
        main.tapRow(R.id.cameras_recyclerView, 0)
        val info = open(InfoActivity::class.java, shadowOf(main).nextStartedActivity)
        waitFor { info.findViewById<TextView>(R.id.textViewCameraViewTitle)?.text == "A-8 Cruces" }
        // The same heart view toggles both ways: the first tap stores the camera and the second
        // removes it.
        val heart = info.findViewById<View>(R.id.imageViewFavoriteCameraViewHeart)
        heart.performClick()
        waitFor { favourites() == listOf("A-8 Cruces") }
        heart.performClick()
        waitFor { favourites().isEmpty() }
    }

    @Test
    fun leavingTheTabLetsGoOfItsViews() {
        val main = openCamerasTab()
        // The tab's fragment is the primary navigation fragment inside the NavHostFragment with id
        // fragment.
        val fragment = (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as CamerasFragment
        // The view model sits behind a Kotlin lazy delegate, stored in the field
        // camerasViewModel$delegate, so reading the Lazy gives the instance the fragment used.
        val model = CamerasFragment::class.java.getDeclaredField("camerasViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>
        // The detector count before leaving; the departing view should take exactly one detector
        // with it.
        val detectors = KeyboardVisibilityDetector.detectors.size
        // Switching to settings destroys the cameras fragment's view, which the next line waits
        // for.
        main.findViewById<View>(R.id.dest_settings_fragment).performClick()
        waitFor { fragment.view == null }
        // Neither the old view's observers nor its keyboard detector stay behind.
        assertFalse((model.value as CamerasViewModel).roadsWithCameras.hasObservers())
        assertEquals(detectors - 1, KeyboardVisibilityDetector.detectors.size)
    }

    @Test
    fun camerasRefreshEndsWithItsViewModel() {
        startApp()
        // A standalone ViewModelStore lets the test clear the view model when it chooses; the
        // factory hands over Koin's CamerasViewModel so it has its real dependencies.
        val store = ViewModelStore()
        val model = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = get<CamerasViewModel>(CamerasViewModel::class.java) as T
        })[CamerasViewModel::class.java]
        var loads = 0
        // observeForever needs no lifecycle owner; loads counts every value the cameras LiveData
        // emits.
        model.cameras.observeForever { loads++ }
        // initRepeat starts the periodic refresh whose end this test checks.
        model.initRepeat()
        waitFor { loads > 0 }
        // Clearing the store clears every view model it holds, which runs CamerasViewModel's
        // onCleared.
        store.clear()
        // end lies 33 seconds ahead: the first wait lets about 2 seconds pass so a load already
        // under way can land, and the second then watches 31 seconds, longer than one 30-second
        // period.
        val end = System.currentTimeMillis() + 33000
        waitFor(40000) { System.currentTimeMillis() > end - 31000 }
        // Snapshot of the count after the clear; any later refresh would raise loads above it.
        val cleared = loads
        // The 30-second refresh no longer loads anything once the view model is cleared.
        waitFor(40000) { System.currentTimeMillis() > end }
        assertEquals(cleared, loads)
    }

    /** Marks the first [count] cameras of A-8 as favourites and goes back to the tab's strip. */
    private fun MainActivity.favouriteA8(count: Int) {
        openRoadA8()
        for (row in 0 until count) {
            tapRow(R.id.cameras_recyclerView, row, R.id.imageViewFavoriteCameraItemHeart)
            // Waiting after each tap keeps the inserts one at a time, so after pass row the DAO
            // holds row + 1 favourites, for example 2 after the second pass.
            waitFor { favourites().size == row + 1 }
        }
        findViewById<View>(R.id.imageViewAppBar).performClick()
        // Back on the front page, the strip shows one row per stored favourite.
        waitFor { findViewById<RecyclerView>(R.id.recyclerViewCameraFragment)?.adapter?.itemCount == count }
        // A camera fetch still under way posts the favourites again, and a new list drops the rows a tap would hit.
        waitForRest()
    }

    /** Removes the first favourite of the list, then taps the row that took its place: it opens its own camera. */
    private fun MainActivity.removeFirstThenOpenTheNext(heartId: Int, titleId: Int) {
        // Row 1 must be bound before it is read. Its title is remembered because that same row
        // view is expected to move to position 0 after the removal.
        waitFor { findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).findViewHolderForAdapterPosition(1) != null }
        val next = findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).findViewHolderForAdapterPosition(1)!!.itemView
        val title = next.findViewById<TextView>(titleId).text.toString()
        // Removing row 0 leaves only the remembered camera stored.
        tapRow(R.id.recyclerViewCameraFragment, 0, heartId)
        waitFor { favourites() == listOf(title) }
        // Clicks the old row-1 view, which now holds the surviving favourite; the detail title
        // must match that camera, not the removed one.
        next.performClick()
        val info = open(InfoActivity::class.java, shadowOf(this).nextStartedActivity)
        waitFor { info.findViewById<TextView>(R.id.textViewCameraViewTitle)?.text?.toString() == title }
    }

    @Test
    fun favouriteLeftInTheStripOpensItsOwnCamera() {
        val main = openCamerasTab()
        // Two favourites, so one is left after the first is removed.
        main.favouriteA8(2)
        main.removeFirstThenOpenTheNext(R.id.imageView_favoriteCameraItem_heart, R.id.textView_cameraItem_title)
    }

    @Test
    fun favouriteLeftInTheFullListOpensItsOwnCamera() {
        val main = openCamerasTab()
        main.favouriteA8(2)
        // View all shows the full list, whose rows use the camelCase view ids passed below.
        main.findViewById<View>(R.id.textView_cameraFragment_viewAll).performClick()
        main.removeFirstThenOpenTheNext(R.id.imageViewFavoriteCameraItemHeart, R.id.textViewCameraItemTitle)
    }

    @Test
    fun doubleTapOnAFavouriteHeartRemovesItOnce() {
        val main = openCamerasTab()
        main.favouriteA8(1)
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).findViewHolderForAdapterPosition(0) != null }
        val heart = main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.imageView_favoriteCameraItem_heart)
        // Two clicks back to back with no wait; the end state must hold no favourite in the
        // database and no row in the strip.
        heart.performClick()
        heart.performClick()
        waitFor { favourites().isEmpty() && main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).adapter!!.itemCount == 0 }
    }
}
