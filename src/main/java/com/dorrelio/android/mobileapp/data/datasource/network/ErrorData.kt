/*
 * Error message and code that Gson reads from the data object of an error body.
 */
package com.dorrelio.android.mobileapp.data.datasource.network

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("errorMessage") val errorMessage: String = "",
    @SerializedName("errorCode") val errorCode: Int = 0
)
