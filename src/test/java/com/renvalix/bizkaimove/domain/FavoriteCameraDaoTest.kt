/*
 * Checks that camera entities survive storage. A favourite camera makes a round trip through an
 * in-memory Room database, and CameraGroup and User make round trips through a Parcel. In each
 * case the MarkerOptions is swapped for the one read back before the objects are compared, and the
 * marker's title and position are then checked on their own.
 */
package com.renvalix.bizkaimove.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renvalix.bizkaimove.domain.database.FavoriteCameraDatabase
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera
import com.renvalix.bizkaimove.domain.entities.django.CameraGroup
import com.renvalix.bizkaimove.domain.entities.django.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteCameraDaoTest {

    @Test
    fun insertFindAndDeleteAFavouriteCamera() {
        // In memory, so each run starts empty and leaves nothing behind. Main-thread queries are
        // allowed because the DAO is called straight from the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FavoriteCameraDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.cameraDao()
        val latLng = LatLng(43.2627, -2.9253)
        // Latitude and longitude appear both as strings and as LatLng; the DAO finds favourites by
        // the string pair.
        val camera = Camera("Bilbao Sur", "Bilbo Hegoa", "43.2627", "-2.9253", "Bilbao", "Donostia", "cam1.jpg", 12, latLng,
            MarkerOptions().position(latLng).title("Bilbao Sur"), null, true, true, 7, null, "Norte", null, 3.5f, "A-8")

        dao.insertCameras(camera)
        // isAlreadyFavorite returns 1 after the single insert and 0 after the delete.
        assertEquals(1, dao.isAlreadyFavorite("43.2627", "-2.9253"))
        val stored = dao.getAllCameras().single()
        // The stored id is assigned on insert, so the expected copy takes it together with the
        // stored marker; every other field must come back exactly as given.
        assertEquals(camera.copy(id = stored.id, marker = stored.marker), stored)
        assertEquals("Bilbao Sur", stored.marker.title)
        assertEquals(latLng, stored.marker.position)

        // Deletion is keyed on the same string pair, and afterwards the table must be empty.
        dao.deleteCamera("43.2627", "-2.9253")
        assertEquals(0, dao.isAlreadyFavorite("43.2627", "-2.9253"))
        assertEquals(emptyList<Camera>(), dao.getAllCameras())
        db.close()
    }

    /** Writes [value] to a parcel and reads it back, as saved state and screen arguments do. */
    private fun <T : Parcelable> parcelled(value: T): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        // Reading must restart at position 0, where writing began. The value's class loader lets
        // readParcelable find its creator, and the parcel is recycled once it has been read.
        parcel.setDataPosition(0)
        return parcel.readParcelable(value.javaClass.classLoader, value.javaClass)!!.also { parcel.recycle() }
    }

    @Test
    fun aCameraGroupComesBackFromAParcel() {
        val marker = MarkerOptions().position(LatLng(43.30, -2.99)).title("Rontegi")
        val group = CameraGroup(5, "Rontegi", "Errontegi", listOf("r1.jpg", "r2.jpg"), listOf("Rontegi 1", "Rontegi 2"),
            listOf("Errontegi 1", "Errontegi 2"), marker, 12)
        val back = parcelled(group)
        assertEquals(group.copy(marker = back.marker), back)
        assertEquals(LatLng(43.30, -2.99), back.marker.position)
    }

    @Test
    fun aUserWithoutATokenComesBackFromAParcel() {
        // A User with an empty token must equal the one read back from the parcel.
        assertEquals(User(""), parcelled(User("")))
    }
}
