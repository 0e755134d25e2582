/*
 * Gson model of an error with a mutable numeric code and message, defaulting to 0 and empty.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("message")
    var message: String = ""
)
