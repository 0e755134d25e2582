/*
 * Gson envelope whose data holds an AuthData, which is null when the key is missing.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class AuthResponse(

    @SerializedName("data")
    val data: AuthData?

) : MainResponse()
