/*
 * Extracts the nested message from a message response and maps it to a Message through ChatMapper;
 * the safe call passes null onward when data is null.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ChatMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessageResponse

internal object MessageResponseMapper : (MessageResponse) -> Message {
    override fun invoke(response: MessageResponse): Message =
        ChatMapper.mapMessageDataToMessage(response.data?.message)
}
