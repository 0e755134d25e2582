/*
 * Envelope whose nullable data holds the message payload; it extends no base response class.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

data class MessageResponse(
    val data: MessageData?
)
