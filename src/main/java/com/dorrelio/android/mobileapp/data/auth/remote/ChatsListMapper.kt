/*
 * Turns a ChatsResponse into a list of Chat models via ChatMapper.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ChatMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatsResponse

object ChatsListMapper : (ChatsResponse) -> List<Chat> {
    override fun invoke(responseData: ChatsResponse): List<Chat> {
        // Only the data payload is passed, and the list is built by ChatMapper.
        return ChatMapper.mapResponseToChatsModel(responseData.data)
    }
}
