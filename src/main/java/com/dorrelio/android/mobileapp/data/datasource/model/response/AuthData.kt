/*
 * Gson model that pairs the token and user payloads of an auth reply, and either may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class AuthData(

    @SerializedName("token")
    val tokenResponse: TokenResponse?,

    @SerializedName("user")
    val userResponse: UserResponse?,

)
