package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ChatMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessageResponse

/**
 * Mapper to transform a [MessageResponse] from the API into a domain [Message]
 * and return its original [ChatMessage] counterpart.
 * Falls back to an empty [ChatMessage] when the response carries none.
 */
internal object SendMessageMapper : (MessageResponse) -> Pair<ChatMessage, Message> {
    override fun invoke(response: MessageResponse): Pair<ChatMessage, Message> {
        // A null data or message becomes a default ChatMessage, so a missing body never throws and
        // both pair halves come from the same object.
        val message = response.data?.message ?: ChatMessage()
        // The pair holds the raw ChatMessage first and its mapped Message second.
        return message to ChatMapper.mapMessageDataToMessage(message)
    }
}
