/*
 * Turns chat API responses and socket JSON payloads into the app's chat models, putting 0, false
 * or an empty string in place of each missing field. Chat lists go through mapResponseToChatsModel
 * and one conversation through mapResponseToMessagesModel. Socket events are parsed with Gson and
 * then join the same path. Every message passes through mapMessageDataToMessage, which formats its
 * timestamps with getDate. The object keeps no state between calls.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.ChatTour
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessagesData
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatsData
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketMessage
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketTyping
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketUser
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.google.gson.Gson

import java.util.Locale

import kotlin.text.trimIndent

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

object ChatMapper {
    /**
     * A null list gives an empty result, and entries keep the response's order.
     */
    fun mapResponseToChatsModel(chatsData: List<ChatsData>?): List<Chat> {
        val result = mutableListOf<Chat>()
        chatsData?.forEach {
            result.add(
                Chat(
                    it.bookingId ?: 0L,
                    it.bookingRef ?: "",
                    it.providerPicture ?: "",
                    it.tourName ?: "",
                    it.providerName ?: "",
                    it.lastMessage ?: "",
                    it.lastMessageTime ?: 0L,
                    it.hasUnreadMessages ?: false,
                    it.unreadMessagesCount ?: 0
                )
            )
        }
        return result
    }

    fun mapResponseToMessagesModel(chatsMessages: ChatMessagesData?): ChatMessages {
        val messages = mutableListOf<Message>()
        // The tour is built even when chatsMessages is null, so every field is then empty and the
        // booking type is 0.
        val tour = ChatTour(
            chatsMessages?.booking?.ref ?: "",
            chatsMessages?.tour?.name ?: "",
            chatsMessages?.tour?.image ?: "",
            chatsMessages?.tour?.date ?: "",
            chatsMessages?.tour?.time ?: "",
            chatsMessages?.tour?.language ?: "",
            chatsMessages?.tour?.length ?: "",
            chatsMessages?.providerName ?: "",
            chatsMessages?.providerLogo ?: "",
            chatsMessages?.booking?.type ?: 0
        )
        chatsMessages?.messages?.forEach {
            messages.add(mapMessageDataToMessage(it))
        }
        // A missing booking gives id 0 and availableConversation false, and a missing token gives
        // an empty string.
        return ChatMessages(
            chatsMessages?.booking?.id ?: 0L,
            chatsMessages?.booking?.availableConversation ?: false,
            tour,
            messages,
            chatsMessages?.token ?: ""
        )
    }

    fun mapSocketTyping(jsonObject: JSONObject): SocketUser {
        // The JSONObject is turned back into a string so that Gson can bind it to SocketTyping.
        return Gson().fromJson(jsonObject.toString(), SocketTyping::class.java).user
    }

    fun mapSocketMessageToMessage(jsonObject: JSONObject, userId: Long): Message {
        val socketMessage = Gson().fromJson(jsonObject.toString(), SocketMessage::class.java)
        val message = mapMessageDataToMessage(socketMessage.chatMessage)
        // This replaces whatever isOwn the payload carried. It is true only when the sender type
        // is exactly "customer" and the sender id equals userId, so a non-customer sender with the
        // same id still gives false.
        message.isOwn = socketMessage.user.type == "customer" &&
                socketMessage.user.id == userId
        return message
    }

    fun mapMessageDataToMessage(chatMessage: ChatMessage?): Message {
        // Both timestamps go through getDate, so a null createdAt or updatedAt becomes an empty
        // string rather than a date.
        val messageDate = getDate(chatMessage?.createdAt)
        val messageRead = getDate(chatMessage?.updatedAt)
        // trimIndent strips the indentation shared by all lines and drops a blank first or last
        // line before the text is stored.
        return Message(
            chatMessage?.id ?: 0L,
            chatMessage?.bookingId ?: 0L,
            chatMessage?.isOwn ?: false,
            chatMessage?.userLogo ?: "",
            chatMessage?.userName ?: "",
            chatMessage?.message?.trimIndent() ?: "",
            messageDate,
            messageRead
        )
    }

    /**
     * Formats a timestamp in US English as, for example, "Mar 05 (14:30)". A null timestamp gives
     * an empty string.
     */
    private fun getDate(timestamp: Long?): String {
        val formatDate = DateTimeFormat
            .forPattern("MMM dd (HH:mm)")
            .withLocale(Locale.US)

        if (timestamp == null) {
            return ""
        }

        return try {
            val datePublication = DateTimeUtil.fromTimestamp(timestamp)
            formatDate.print(datePublication)
        } catch (e: Exception) {
            // If DateTimeUtil.fromTimestamp or printing throws, the current moment is shown, so a
            // bad timestamp appears as "now" and the whole message mapping does not fail.
            formatDate.print(DateTime())
        }
    }
}
