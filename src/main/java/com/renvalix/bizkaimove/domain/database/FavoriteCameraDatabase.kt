/*
 * Room database at schema version 5 with the Camera entity table. Its CameraDao is reached through
 * an abstract accessor.
 */
package com.renvalix.bizkaimove.domain.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.renvalix.bizkaimove.domain.database.dao.CameraDao
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Camera

@Database(
    entities = [Camera::class], version = 5
)
abstract class FavoriteCameraDatabase: RoomDatabase() {

    abstract fun cameraDao(): CameraDao
}
