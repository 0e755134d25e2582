/*
 * One run of consecutive messages from the same side of a conversation, with a single avatar shown
 * for the whole run.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter

import com.dorrelio.android.mobileapp.data.datasource.model.Message

data class MessagesGroup(
    val isOwn: Boolean = false,
    val avatar: String = "",
    val messages: ArrayList<Message> = arrayListOf()
)
