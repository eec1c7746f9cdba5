package com.renvalix.bizkaimove.ui.cameras

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalix.bizkaimove.BackendTest
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.ui.MainActivity
import com.renvalix.bizkaimove.ui.cameras.adapters.CameraAdapter
import com.renvalix.bizkaimove.ui.cameras.adapters.RoadsAdapter
import com.renvalix.bizkaimove.ui.map.info.InfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** C1-C4: the cameras tab against the stubs server's cameras (roads A-8, BI-631, N-637). */
class CamerasTabTest : BackendTest() {

    private val dao get() = get<CameraDao>(CameraDao::class.java)

    private fun favourites() = dao.getAllCameras().map { it.titleEs }

    private fun openCamerasTab(): MainActivity {
        val main = startApp()
        main.findViewById<View>(R.id.dest_cameras_fragment).performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.roadWithCamerasRecycledView)?.adapter?.itemCount == 3 }
        return main
    }

    /** Taps row [position] of the list [listId], or the view [viewId] inside it. */
    private fun MainActivity.tapRow(listId: Int, position: Int, viewId: Int? = null) {
        waitFor { findViewById<RecyclerView>(listId)?.findViewHolderForAdapterPosition(position) != null }
        val row = findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == null) row else row.findViewById(viewId)).performClick()
    }

    /** Opens the A-8 road (first row) and waits for its four cameras. */
    private fun MainActivity.openRoadA8() {
        tapRow(R.id.roadWithCamerasRecycledView, 0)
        waitFor { findViewById<RecyclerView>(R.id.cameras_recyclerView)?.adapter?.itemCount == 4 }
        assertEquals("A-8", findViewById<TextView>(R.id.textViewToolbarBack).text.toString())
    }

    @Test
    fun roadsWithCamerasAndSearch() {
        val main = openCamerasTab()
        val roads = main.findViewById<RecyclerView>(R.id.roadWithCamerasRecycledView)
        assertEquals(listOf("A-8", "BI-631", "N-637"), (roads.adapter as RoadsAdapter).items.map { it.name })
        main.findViewById<EditText>(R.id.input_text_search).setText("n-6")
        assertEquals(listOf("N-637"), (roads.adapter as RoadsAdapter).items.map { it.name })
    }

    @Test
    fun camerasOfARoadToggleTheirFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        main.tapRow(R.id.cameras_recyclerView, 1, R.id.imageViewFavoriteCameraItemHeart)
        // The row's camera is marked favourite after the insert; a second tap before that would insert again.
        val cameras = CameraAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }
        waitFor { favourites() == listOf("A-8 Rontegi norte") && (cameras.get(main.findViewById<RecyclerView>(R.id.cameras_recyclerView).adapter) as List<*>).filterIsInstance<Camera>()[1].favorite }
        main.tapRow(R.id.cameras_recyclerView, 1, R.id.imageViewFavoriteCameraItemHeart)
        waitFor { favourites().isEmpty() }
    }

    @Test
    fun favouriteStripShowsAndRemovesAFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        main.tapRow(R.id.cameras_recyclerView, 0, R.id.imageViewFavoriteCameraItemHeart)
        waitFor { favourites() == listOf("A-8 Cruces") }
        main.findViewById<View>(R.id.imageViewAppBar).performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment)?.adapter?.itemCount == 1 }
        waitFor { main.findViewById<TextView>(R.id.textView_cameraItem_title)?.text == "A-8 Cruces" }

        main.findViewById<View>(R.id.textView_cameraFragment_viewAll).performClick()
        assertEquals(View.GONE, main.findViewById<View>(R.id.roadView).visibility)
        main.findViewById<View>(R.id.textView_cameraFragment_viewAll).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.roadView).visibility)

        main.tapRow(R.id.recyclerViewCameraFragment, 0, R.id.imageView_favoriteCameraItem_heart)
        waitFor { favourites().isEmpty() && main.findViewById<RecyclerView>(R.id.recyclerViewCameraFragment).adapter!!.itemCount == 0 }
    }

    @Test
    fun cameraDetailTogglesTheFavourite() {
        val main = openCamerasTab()
        main.openRoadA8()
        main.tapRow(R.id.cameras_recyclerView, 0)
        val info = open(InfoActivity::class.java, shadowOf(main).nextStartedActivity)
        waitFor { info.findViewById<TextView>(R.id.textViewCameraViewTitle)?.text == "A-8 Cruces" }
        val heart = info.findViewById<View>(R.id.imageViewFavoriteCameraViewHeart)
        heart.performClick()
        waitFor { favourites() == listOf("A-8 Cruces") }
        heart.performClick()
        waitFor { favourites().isEmpty() }
    }
}
