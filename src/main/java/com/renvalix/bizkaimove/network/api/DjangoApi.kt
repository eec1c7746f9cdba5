/*
 * Retrofit endpoints for the user, alert, notification, beacon, camera and route backend. Every
 * call except addUser and info needs the user token. The token usually goes in the query string,
 * but the PATCH usuario calls and route creation/editing send their data as form fields. Responses
 * come back wrapped in Retrofit Response, so callers must check the HTTP status themselves.
 */
package com.renvalix.bizkaimove.network.api

import retrofit2.Response

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.renvalix.bizkaimove.network.entities.django.AlertResponse
import com.renvalix.bizkaimove.network.entities.django.BeaconDto
import com.renvalix.bizkaimove.network.entities.django.BeaconsRouteResponse
import com.renvalix.bizkaimove.network.entities.django.CameraResponse
import com.renvalix.bizkaimove.network.entities.django.InfoResponse
import com.renvalix.bizkaimove.network.entities.django.NewRouteResponse
import com.renvalix.bizkaimove.network.entities.django.NodeResponse
import com.renvalix.bizkaimove.network.entities.django.NotificationResponse
import com.renvalix.bizkaimove.network.entities.django.RoadWithCameraResponse
import com.renvalix.bizkaimove.network.entities.django.RouteAlertResponse
import com.renvalix.bizkaimove.network.entities.django.RouteResponse
import com.renvalix.bizkaimove.network.entities.django.SectionOfAlertResponse
import com.renvalix.bizkaimove.network.entities.django.TripTimeResponse
import com.renvalix.bizkaimove.network.entities.django.UserTokenResponse

interface DjangoApi {
    @GET("usuario")
    suspend fun checkUser(@Query("token") token: String): Response<UserTokenResponse>

    /**
     * Sends the FCM token as the form field "android" and takes no user token, so this call can be
     * made before any token exists.
     */
    @FormUrlEncoded
    @POST("usuario")
    suspend fun addUser(@Field("android") fcmToken: String): Response<UserTokenResponse>

    /**
     * The three PATCH usuario calls share one path. Each sends the token in the form body rather
     * than in the query, plus the single field being changed.
     */
    @FormUrlEncoded
    @PATCH("usuario")
    suspend fun updateFcmToken(
        @Field("token") token: String,
        @Field("android") newFcmToken: String,
    ): Response<Void>

    /**
     * Retrofit writes the Boolean form field with toString, so the server receives "true" or
     * "false".
     */
    @FormUrlEncoded
    @PATCH("usuario")
    suspend fun changeNotificationsEnabled(
        @Field("token") token: String,
        @Field("notifications_enabled") notificationsEnabled: Boolean,
    ): Response<Void>

    @FormUrlEncoded
    @PATCH("usuario")
    suspend fun changeUserLanguage(
        @Field("token") token: String,
        @Field("language") language: String,
    ): Response<Void>

    @GET("alertasbt")
    suspend fun alerts(@Query("token") token: String): Response<List<AlertResponse>>

    @GET("notificaciones")
    suspend fun notifications(
        @Query("token") token: String,
    ): Response<List<NotificationResponse>>

    /**
     * All ids travel as one query string, so the caller must join them in the format the server
     * expects. Retrofit does not split them.
     */
    @DELETE("notificaciones")
    suspend fun deleteNotifications(
        @Query("token") token: String,
        @Query("ids") ids: String,
    ): Response<Void>

    /**
     * notificationId is substituted into the path and URL-encoded by Retrofit. The token still
     * goes in the query.
     */
    @DELETE("notificaciones/{notification_id}")
    suspend fun deleteNotification(
        @Path("notification_id") notificationId: String,
        @Query("token") token: String,
    ): Response<Void>

    @GET("balizas")
    suspend fun beacons(@Query("token") token: String): Response<List<BeaconDto>>

    @GET("nudos")
    suspend fun nodes(@Query("token") token: String): Response<List<NodeResponse>>

    /**
     * A POST with the token in the query and the point as a form field. The point string's format
     * is set by the caller.
     */
    @FormUrlEncoded
    @POST("balizas/cercanas")
    suspend fun nearBeacons(
        @Query("token") token: String,
        @Field("point") point: String,
    ): Response<List<BeaconDto>>

    /**
     * The origin and destination beacon ids are sent as the query parameters baliza_ini and
     * baliza_fin.
     */
    @GET("balizas/rutas")
    suspend fun beaconsRoute(
        @Query("token") token: String,
        @Query("baliza_ini") origin: String,
        @Query("baliza_fin") destination: String,
    ): Response<BeaconsRouteResponse>

    @GET("camaras")
    suspend fun cameras(@Query("token") token: String): Response<List<CameraResponse>>

    @GET("carreteras")
    suspend fun roadsWithCameras(@Query("token") token: String): Response<List<RoadWithCameraResponse>>

    @GET("rutas")
    suspend fun routes(@Query("token") token: String): Response<List<RouteResponse>>

    @GET("rutas/incidencias")
    suspend fun routeAlerts(@Query("token") token: String): Response<List<RouteAlertResponse>>

    /**
     * Sends no path field, so this call changes only the name, period and hours. It returns
     * NewRouteResponse rather than the RouteResponse that creation returns.
     */
    @FormUrlEncoded
    @PATCH("rutas/{routeId}")
    suspend fun editRoute(
        @Path("routeId") id: String,
        @Query("token") token: String,
        @Field("nombre") name: String,
        @Field("periodo") period: String,
        @Field("hora_ini") hourInit: String,
        @Field("hora_fin") hourEnd: String,
    ): Response<NewRouteResponse>

    /**
     * Both creation calls POST to rutas. This one sets tiene_sensorizado to false unless the
     * caller passes otherwise.
     */
    @FormUrlEncoded
    @POST("rutas")
    suspend fun createRoute(
        @Query("token") token: String,
        @Field("nombre") name: String,
        @Field("path") rawPointList: String,
        @Field("periodo") period: String,
        @Field("hora_ini") hourInit: String,
        @Field("hora_fin") hourEnd: String,
        @Field("tiene_sensorizado") sensor: Boolean = false,
    ): Response<RouteResponse>

    /**
     * Adds the origin beacon, the destination beacon and the sensor path ids, and defaults
     * tiene_sensorizado to true.
     */
    @FormUrlEncoded
    @POST("rutas")
    suspend fun createRouteSensor(
        @Query("token") token: String,
        @Field("nombre") name: String,
        @Field("path") rawPointList: String,
        @Field("periodo") period: String,
        @Field("hora_ini") hourInit: String,
        @Field("hora_fin") hourEnd: String,
        @Field("id_baliza_origen") originBeacon: String,
        @Field("id_baliza_destino") destinationBeacon: String,
        @Field("id_recorrido_sensorizado") beaconPath: String,
        @Field("tiene_sensorizado") sensor: Boolean = true,
    ): Response<RouteResponse>

    /**
     * The route id is an Int here but a String in editRoute. The response body is ignored.
     */
    @DELETE("rutas/{routeId}")
    suspend fun deleteRoute(
        @Path("routeId") routeId: Int,
        @Query("token") token: String,
    ): Response<Unit>

    /**
     * Takes no token and no parameters.
     */
    @GET("info")
    suspend fun info(): Response<InfoResponse>

    /**
     * The origin and destination ids form path segments in that order, so swapping the arguments
     * requests a different section.
     */
    @GET("tramosbt/origen/{originId}/destino/{destinationId}")
    suspend fun sectionOfAlert(
        @Path("originId") originId: String,
        @Path("destinationId") destinationId: String,
        @Query("token") token: String,
    ): Response<SectionOfAlertResponse>

    /**
     * The three path segments must be given in order: origin beacon, destination beacon, then the
     * Int recorrido id.
     */
    @GET("tiempos_recorridos/{balizabt_origen_id}/{balizabt_destino_id}/{recorrido_id}")
    suspend fun getTime(
        @Path("balizabt_origen_id") idBalizaOrigen: String,
        @Path("balizabt_destino_id") idBalizaDestino: String,
        @Path("recorrido_id") idRecorrido: Int,
        @Query("token") token: String,
    ): Response<TripTimeResponse>
}
