/*
 * Holds the message count, read from the JSON key messages_count into a nullable Long.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

data class MessagesCountData(
    @SerializedName("messages_count")
    val count: Long?
)
