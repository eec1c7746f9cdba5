/*
 * Gives Room access to saved cameras, which are matched by their latitude and longitude text
 * columns rather than by id.
 */
package com.renvalix.bizkaimove.domain.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera

@Dao
interface CameraDao {
    @Insert
    fun insertCameras(vararg cameras: Camera)

    @Query("SELECT * FROM Camera")
    fun getAllCameras(): List<Camera>

    /**
     * A count above zero means the camera is already saved; the match compares text, so "1.0" and
     * "1" differ.
     */
    @Query("SELECT COUNT(*) FROM Camera WHERE latitude = :latitude AND longitude = :longitude")
    fun isAlreadyFavorite(latitude: String, longitude: String): Int

    @Query("DELETE FROM Camera WHERE latitude = :latitude AND longitude = :longitude")
    fun deleteCamera(latitude: String, longitude: String)
}
