package com.renvalix.bizkaimove.domain

import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteCameraDaoTest {

    @Test
    fun insertFindAndDeleteAFavouriteCamera() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FavoriteCameraDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.cameraDao()
        val latLng = LatLng(43.2627, -2.9253)
        val camera = Camera("Bilbao Sur", "Bilbo Hegoa", "43.2627", "-2.9253", "Bilbao", "Donostia", "cam1.jpg", 12, latLng,
            MarkerOptions().position(latLng).title("Bilbao Sur"), null, true, true, 7, null, "Norte", null, 3.5f, "A-8")

        dao.insertCameras(camera)
        assertEquals(1, dao.isAlreadyFavorite("43.2627", "-2.9253"))
        val stored = dao.getAllCameras().single()
        assertEquals(camera.copy(id = stored.id, marker = stored.marker), stored)
        assertEquals("Bilbao Sur", stored.marker.title)
        assertEquals(latLng, stored.marker.position)

        dao.deleteCamera("43.2627", "-2.9253")
        assertEquals(0, dao.isAlreadyFavorite("43.2627", "-2.9253"))
        assertEquals(emptyList<Camera>(), dao.getAllCameras())
        db.close()
    }
}
