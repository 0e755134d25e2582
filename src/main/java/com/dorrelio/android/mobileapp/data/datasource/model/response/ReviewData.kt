/*
 * Gson maps one review JSON object onto ReviewData. Three fields also accept an alternate key:
 * rating for rates, text for content and published_date for added. Payloads using either naming
 * still fill them.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Keys absent from the
 * JSON therefore keep 0 or empty-string values instead of being left null.
 */
data class ReviewData(
    @SerializedName("rid")
    val reviewId: Int = 0,
    @SerializedName("bid")
    val bookingId: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName(value = "rates", alternate = ["rating"])
    var rates: String = "",
    @SerializedName("lang")
    val lang: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName(value = "content", alternate = ["text"])
    val content: String = "",
    @SerializedName("state")
    val state: Int = 0,
    @SerializedName(value = "added", alternate = ["published_date"])
    val added: String = "",
    @SerializedName("url")
    val tripAdviserCommentUrl: String = ""
)
