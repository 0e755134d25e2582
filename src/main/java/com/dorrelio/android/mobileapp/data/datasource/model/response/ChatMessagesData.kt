/*
 * Holds one chat conversation as Gson maps it from JSON: its booking, tour, message list and auth
 * token, plus the provider name and logo.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class ChatMessagesData(
    @SerializedName("booking")
    val booking: BookingResponse?,
    @SerializedName("tour")
    val tour: TourResponse?,
    @SerializedName("messages")
    val messages: List<ChatMessage>?,
    @SerializedName("auth_token")
    val token: String?,
    @SerializedName("provider_name")
    val providerName: String,
    @SerializedName("provider_logo")
    val providerLogo: String,
)
