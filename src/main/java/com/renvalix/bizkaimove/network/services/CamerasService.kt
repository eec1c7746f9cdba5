/*
 * Fetches cameras and roads with cameras from the Django API using a token, and wraps each result
 * in a cold Flow. The request runs inside the suspend call, and only the emission waits for
 * collection. If the response is unsuccessful or an exception is thrown, the returned Flow
 * completes without emitting.
 */
package com.renvalix.bizkaimove.network.services

import android.util.Log
import com.renvalix.bizkaimove.network.api.BizkaimoveApi
import com.renvalix.bizkaimove.network.api.DjangoApi
import com.renvalix.bizkaimove.network.entities.django.CameraResponse
import com.renvalix.bizkaimove.network.entities.django.RoadWithCameraResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.stream.Collectors

class CamerasService(private val bizkaimoveApi: BizkaimoveApi, private val djangoApi: DjangoApi) {

    /**
     * Emits only cameras whose activa flag is true, collected into a new list through a parallel
     * stream; a null body emits nothing.
     */
    suspend fun allCameras(token: String): Flow<List<CameraResponse>> {
        return try {
            val response = djangoApi.cameras(token)
            if (response.raw().isSuccessful) {
                flow<List<CameraResponse>> {
                    response.body()?.run {
                        emit(
                            parallelStream().filter { camera ->
                                camera.activa
                            }.collect(Collectors.toList())
                        )
                    }
                }
            } else {
                // A non-successful status gives an empty flow, so collectors see completion rather
                // than an error.
                flow {

                }
            }
        }catch (e: Exception) {
            // An exception with a null message is not logged.
            e.message?.run {
                Log.e(this@CamerasService.javaClass.simpleName, this)
            }
            flow<List<CameraResponse>> {

            }
        }

    }

    suspend fun roadsWithCameras(token: String): Flow<List<RoadWithCameraResponse>> {
        return try {

            val response = djangoApi.roadsWithCameras(token)
            if (response.raw().isSuccessful) {
                flow<List<RoadWithCameraResponse>> {
                    // Emits the body list as it is, with no filtering.
                    response.body()?.run {
                        emit(
                            this
                        )
                    }
                }
            } else {
                flow {

                }
            }
        }  catch (e: Exception) {
            e.message?.run {
                Log.e(this@CamerasService.javaClass.simpleName, this)
            }
            flow<List<RoadWithCameraResponse>> {

            }
        }
    }
}
