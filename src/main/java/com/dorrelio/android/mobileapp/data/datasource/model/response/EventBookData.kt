/*
 * Gson model of event booking details: language, remaining length in seconds, and a start time
 * kept as a string, all nullable.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class EventBookData(
    @SerializedName("event_language")
    val eventLanguage: String?,
    @SerializedName("event_length_left_sec")
    val eventLengthLeftSec: Int?,
    @SerializedName("start_time")
    val startTime: String?
)
