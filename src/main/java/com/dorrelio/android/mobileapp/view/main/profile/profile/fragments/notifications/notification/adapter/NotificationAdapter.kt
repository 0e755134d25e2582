/*
 * Shows a chat-style list in which each row is a run of consecutive messages from one side, drawn
 * as sent or received, plus an optional trailing row for whoever is typing. setData rebuilds the
 * groups from a full message list through mapToGroup. insertNewMessage appends one message to the
 * last group or to a new one, and onTyping adds, updates or clears the trailing row. Positions
 * below messagesGroupList.size map to groups. The position equal to that size is the typing row,
 * which getItemCount counts only while typingUser is non-null.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketUser
import com.dorrelio.android.mobileapp.databinding.ItemRvMessageReceivedGroupBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvMessageSentGroupBinding
import com.dorrelio.android.mobileapp.databinding.ItemRvTypingBinding
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter.NotificationView.Position
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter.NotificationView.Type

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_TYPING = 3
    }

    private val messagesGroupList = mutableListOf<MessagesGroup>()
    /**
     * Non-null while someone is typing; it decides whether the extra row after the last group
     * exists.
     */
    private var typingUser: SocketUser? = null

    override fun getItemViewType(position: Int): Int {
        return when {
            // Checked first because the typing row sits one past the last group, where indexing
            // messagesGroupList would go out of bounds.
            position == messagesGroupList.size -> VIEW_TYPE_TYPING
            messagesGroupList[position].isOwn -> VIEW_TYPE_MESSAGE_SENT
            else -> VIEW_TYPE_MESSAGE_RECEIVED

        }
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            return when (viewType) {
                VIEW_TYPE_MESSAGE_SENT -> {
                    val binding = ItemRvMessageSentGroupBinding.inflate(inflater, parent, false)
                    SentMessageHolder(binding)
                }
                VIEW_TYPE_MESSAGE_RECEIVED -> {
                    val binding = ItemRvMessageReceivedGroupBinding.inflate(inflater, parent, false)
                    ReceivedMessageHolder(binding)
                }
                else -> {
                    val binding = ItemRvTypingBinding.inflate(inflater, parent, false)
                    TypingHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder.itemViewType) {
                VIEW_TYPE_MESSAGE_SENT -> {
                    val messageGroup = messagesGroupList[position]
                    (holder as SentMessageHolder).binding.also { binding ->
                        binding.avatarIv.setImageRoundedByUrl(messageGroup.avatar)
                        binding.messagesLayout.fillMessagesLayout(messageGroup.messages, Type.SENT)
                    }
                }
                VIEW_TYPE_MESSAGE_RECEIVED -> {
                    val messageGroup = messagesGroupList[position]
                    (holder as ReceivedMessageHolder).binding.also { binding ->
                        binding.avatarIv.setImageRoundedByUrl(messageGroup.avatar)
                        binding.messagesLayout.fillMessagesLayout(messageGroup.messages, Type.RECEIVED)
                    }
                }
                VIEW_TYPE_TYPING -> {
                    (holder as TypingHolder).binding.also { binding ->
                        typingUser?.let {
                            binding.typingAvatarIv.setImageRoundedByUrl(it.avatar)
                            binding.typingNameTv.text = it.name
                        }
                    }
                }
            }
        }


        /**
         * Clears the layout on every bind so a recycled row does not keep the previous group's
         * message views. Index 0 is matched before the last index, so three messages get TOP,
         * MIDDLE and BOTTOM, while a single message gets TOP only.
         */
        private fun LinearLayout.fillMessagesLayout(messages: List<Message>, type: Type) {
            removeAllViews()
            messages.forEachIndexed { index, message ->
                val view = NotificationView(context)
                when (index) {
                    0 -> {
                        view.setMessage(message, type, Position.TOP)
                    }
                    messages.size - 1 -> {
                        view.setMessage(message, type, Position.BOTTOM)
                    }
                    else -> {
                        view.setMessage(message, type, Position.MIDDLE)
                    }

                }
                addView(view)
            }
        }

        fun setData(data: List<Message>) {
            with(messagesGroupList) {
                clear()
                addAll(data.mapToGroup())
            }
            // A full refresh, because regrouping can change both the number of rows and the
            // content of every row.
            notifyDataSetChanged()
        }

        fun insertNewMessage(message: Message) {
            // Skips a message whose id already appears in any group, so a message delivered twice
            // is shown once; the check scans every message in the list.
            val messageExists = messagesGroupList.any { group -> group.messages.any { it.id == message.id } }
            if (!messageExists) {
                val lastGroup = messagesGroupList.lastOrNull()
                // Joining the last group keeps the runs the same as mapToGroup would build them,
                // and only that row is redrawn. Otherwise a new group takes the message's userLogo
                // as its avatar and is inserted at the end, just before any typing row.
                if (lastGroup != null && lastGroup.isOwn == message.isOwn) {
                    lastGroup.messages.add(message)
                    notifyItemChanged(messagesGroupList.size - 1)
                } else {
                    val newGroup = MessagesGroup(message.isOwn, message.userLogo, arrayListOf(message))
                    messagesGroupList.add(newGroup)
                    notifyItemInserted(messagesGroupList.size - 1)
                }
            }
        }

        fun onTyping(user: SocketUser?): Boolean {
            val hasChanged = when {
                // A new or different typist: if someone was already typing, the row at index
                // messagesGroupList.size is redrawn; otherwise that row is inserted, matching
                // getItemCount growing by one.
                user != null && typingUser != user -> {
                    val wasTyping = typingUser != null
                    typingUser = user
                    if (wasTyping) notifyItemChanged(messagesGroupList.size) else notifyItemInserted(messagesGroupList.size)
                    true
                }
                // Clearing the typist drops the trailing row through a full refresh rather than a
                // single removal, and the result is false even when a typist was shown.
                user == null -> {
                    typingUser = null
                    notifyDataSetChanged()
                    false
                }
                else -> false
            }
            return hasChanged
        }

        override fun getItemCount(): Int = if (typingUser != null)  messagesGroupList.size + 1 else messagesGroupList.size

        /**
         * Holders only keep their binding; all content is set in onBindViewHolder.
         */
        private inner class SentMessageHolder(val binding: ItemRvMessageSentGroupBinding) : RecyclerView.ViewHolder(binding.root)

        private inner class ReceivedMessageHolder(val binding: ItemRvMessageReceivedGroupBinding) : RecyclerView.ViewHolder(binding.root)

        private inner class TypingHolder(val binding: ItemRvTypingBinding) : RecyclerView.ViewHolder(binding.root)
    }
