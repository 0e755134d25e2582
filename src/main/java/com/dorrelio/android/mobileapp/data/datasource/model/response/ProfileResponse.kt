/*
 * Profile response whose data key maps to a UserResponse; data is null when the key is absent or
 * null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("data")
    val data: UserResponse?
): MainResponse()
