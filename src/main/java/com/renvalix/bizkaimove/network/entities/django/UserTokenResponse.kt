/*
 * Decodes a user token reply; both fields are nullable, so absent keys decode as null.
 */
package com.renvalix.bizkaimove.network.entities.django

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTokenResponse(
    @Json(name = "user_id") val userId: String?,
    @Json(name = "notifications_enabled") val notificationsEnabled: Boolean?
)
