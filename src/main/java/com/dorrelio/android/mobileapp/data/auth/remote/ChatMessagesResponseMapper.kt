/*
 * Adapts a chat messages response into the ChatMessages model by handing only its data payload to
 * ChatMapper; as a function type, the object can be passed wherever a converter lambda is
 * expected.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ChatMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessagesResponse

internal object ChatMessagesResponseMapper : (ChatMessagesResponse) -> ChatMessages {
    override fun invoke(response: ChatMessagesResponse): ChatMessages =
        ChatMapper.mapResponseToMessagesModel(response.data)
}
