package com.renvalix.bizkaimove.domain.entities.django

import android.os.Parcel
import android.os.Parcelable
import com.renvalix.bizkaimove.network.entities.django.UserTokenResponse
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(val token: String) : Parcelable {
    constructor(userTokenResponse: UserTokenResponse) : this(
            token = userTokenResponse.userId ?: ""
    )

    private companion object : Parceler<User> {
        override fun create(parcel: Parcel): User {
            // The token is the only field, so it is the single string that write emits. An empty
            // token (a response without a user id) comes back empty.
            val token = parcel.readString().orEmpty()
            return User(
                    token = token
            )
        }

        override fun User.write(parcel: Parcel, flags: Int) {
            parcel.writeString(token)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
