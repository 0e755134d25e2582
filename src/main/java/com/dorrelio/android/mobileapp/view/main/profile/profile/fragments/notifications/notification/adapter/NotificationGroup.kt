/*
 * Splits a message list into runs of consecutive messages that share isOwn, keeping their order;
 * for example, own, own, other, own yields three groups of sizes 2, 1 and 1.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter

import com.dorrelio.android.mobileapp.data.datasource.model.Message

fun List<Message>.mapToGroup(): List<MessagesGroup> {
    val messagesGroupList = arrayListOf<MessagesGroup>()
    var messagesGroup: MessagesGroup? = null
    this.forEach {
        if (messagesGroup == null || messagesGroup!!.isOwn != it.isOwn) {
            // Each group's avatar comes from the first message of its run.
            messagesGroup = MessagesGroup(it.isOwn, it.userLogo)
            messagesGroupList.add(messagesGroup!!)
        }
        messagesGroup!!.messages.add(it)
    }
    return messagesGroupList
}
