/*
 * Wraps the chat conversation data in the shared MainResponse envelope, under the field name data.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

data class ChatMessagesResponse(
    val data: ChatMessagesData?
) : MainResponse()
