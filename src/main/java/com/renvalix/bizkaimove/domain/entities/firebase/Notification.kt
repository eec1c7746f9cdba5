/*
 * A notification that carries its title and body in both Spanish and Basque. The secondary
 * constructor copies the server response, takes pk as the id, and always uses the same
 * notification drawable as the icon.
 */
package com.renvalix.bizkaimove.domain.entities.firebase

import androidx.annotation.DrawableRes
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.network.entities.django.NotificationResponse

data class Notification(
    val id: Int,
    val titleEs: String,
    val titleEu: String,
    val bodyEs: String,
    val bodyEu: String,
    @DrawableRes val icon: Int
) {
    constructor(response: NotificationResponse) : this(
        response.pk, response.titleEs, response.titleEu, response.bodyEs, response.bodyEu, R.drawable.icon_notification
    )
}
