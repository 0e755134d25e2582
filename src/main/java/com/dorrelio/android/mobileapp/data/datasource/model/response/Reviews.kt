/*
 * Gson fills Reviews from a reviews payload and reads each element of the data array as a
 * ReviewData.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Defaults mean an absent data key leaves an empty list.
 */
data class Reviews(
    @SerializedName("exists")
    val isExists: Boolean = false,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("data")
    val data: ArrayList<ReviewData> = ArrayList(),
    @SerializedName("web_url")
    val webUrl: String = ""
)
