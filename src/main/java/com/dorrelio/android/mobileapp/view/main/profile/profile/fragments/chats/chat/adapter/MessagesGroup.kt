/*
 * Holds the grouped form of chat messages, which ChatAdapter shows as one row per group, and
 * builds it from a flat message list.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.adapter

import com.dorrelio.android.mobileapp.data.datasource.model.Message

/**
 * messages is a mutable ArrayList so ChatAdapter can append to the last group in place; avatar is
 * taken from the group's first message.
 */
data class MessagesGroup(
    val isOwn: Boolean = false,
    val avatar: String = "",
    val messages: ArrayList<Message> = arrayListOf()
)

// Groups consecutive messages with the same author side into one group
fun mapToGroup(messages: List<Message>): List<MessagesGroup> {
    val result: ArrayList<MessagesGroup> = arrayListOf()
    /**
     * This var is reassigned inside the lambda, so Kotlin cannot smart-cast it, and the code uses
     * !! instead.
     */
    var prevGroup: MessagesGroup? = null
    messages.forEach { message ->
        if (prevGroup == null || prevGroup!!.isOwn != message.isOwn) {
            // A new group starts on the first message or whenever isOwn flips; own, own, other,
            // own gives groups of 2, 1 and 1, and an empty input gives an empty list.
            prevGroup = MessagesGroup(
                isOwn = message.isOwn,
                avatar = message.userLogo
            )
            result.add(prevGroup!!)
        }

        prevGroup!!.messages.add(message)
    }
    return result
}
