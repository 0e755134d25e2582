/*
 * Wraps a single chat message read from the JSON key message, which may be null.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class MessageData(
    @SerializedName("message")
    val message: ChatMessage?
)
