package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/** The tour of a conversation; date is yyyy-MM-dd. */
data class TourResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("length") val length: String?
)
