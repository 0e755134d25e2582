/*
 * Shows a chat as rows, where each row is a run of consecutive messages from one side (own or
 * other), plus an optional last row for a user who is typing. setData replaces all groups through
 * mapToGroup. insertNewMessage appends one message to the last group or starts a new group.
 * onTyping adds, redraws or removes the typing row. getItemCount and getItemViewType both treat
 * the position just past the last group as the typing row, so messagesGroupList and typingUser
 * together decide every position.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.adapter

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

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Groups in display order, where group index equals adapter position; insertNewMessage changes
     * the last group in place.
     */
    private val messagesGroupList: MutableList<MessagesGroup> = mutableListOf()

    /**
     * While this is non-null, one extra row exists at position messagesGroupList.size.
     */
    private var typingUser: SocketUser? = null

    //========================= ROLL =========================//
    private inner class SentMessageHolder(val binding: ItemRvMessageSentGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ReceivedMessageHolder(val binding: ItemRvMessageReceivedGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class TypingHolder(val binding: ItemRvTypingBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private const val VIEW_TYPE_TYPING = 3
    }


    /**
     * A position equal to messagesGroupList.size is only reachable when typingUser is set, since
     * only then does getItemCount add the extra row; with 3 groups plus typing, positions 0 to 2
     * are groups and 3 is the typing row.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int = if (position == messagesGroupList.size) {
            VIEW_TYPE_TYPING
        } else {
            if (messagesGroupList[position].isOwn) {
                VIEW_TYPE_MESSAGE_SENT
            } else {
                VIEW_TYPE_MESSAGE_RECEIVED
            }
        }
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                val binding =
                    ItemRvMessageSentGroupBinding.inflate(layoutInflater, parent, false)
                SentMessageHolder(binding)
            }
            VIEW_TYPE_MESSAGE_RECEIVED -> {
                val binding = ItemRvMessageReceivedGroupBinding.inflate(layoutInflater, parent, false)
                ReceivedMessageHolder(binding)
            }
            else -> {
                // Any view type other than sent or received gets the typing row layout.
                val binding = ItemRvTypingBinding.inflate(layoutInflater, parent, false)
                TypingHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_MESSAGE_SENT -> {
                val messagesGroup = messagesGroupList[position]
                with((holder as SentMessageHolder).binding) {
                    avatarIv.setImageRoundedByUrl(messagesGroup.avatar)
                    fillMessagesLayout(messagesLayout, messagesGroup.messages, MessageView.Type.SENT)
                }
            }
            VIEW_TYPE_MESSAGE_RECEIVED -> {
                val messagesGroup = messagesGroupList[position]
                with((holder as ReceivedMessageHolder).binding) {
                    avatarIv.setImageRoundedByUrl(messagesGroup.avatar)
                    fillMessagesLayout(messagesLayout, messagesGroup.messages, MessageView.Type.RECEIVED)
                }
            }
            VIEW_TYPE_TYPING -> {
                // With no typing user the holder is left showing whatever it was last bound to.
                typingUser?.let {
                    with((holder as TypingHolder).binding) {
                        typingAvatarIv.setImageRoundedByUrl(it.avatar)
                        typingNameTv.text = it.name
                    }
                }
            }
        }
    }

    private fun fillMessagesLayout(
        messagesLayout: LinearLayout,
        messages: List<Message>,
        type: MessageView.Type
    ) {
        // Holders are recycled, so message views from a previously bound group must be removed
        // before this group's messages are added.
        messagesLayout.removeAllViews()
        messages.forEachIndexed { index, message ->
            val view = MessageView(messagesLayout.context)
            // Index 0 is checked first, so a one-message group gets TOP and never BOTTOM; three
            // messages get TOP, MIDDLE and BOTTOM.
            when (index) {
                0 -> view.setMessage(message, type, MessageView.Position.TOP)
                messages.size - 1 -> view.setMessage(message, type, MessageView.Position.BOTTOM)
                else -> view.setMessage(message, type, MessageView.Position.MIDDLE)
            }
            messagesLayout.addView(view)
        }
    }

    //========================= LOGIC =========================//
    fun setData(data: List<Message>) {
        messagesGroupList.clear()
        messagesGroupList.addAll(mapToGroup(data))
        notifyDataSetChanged()
    }

    fun insertNewMessage(message: Message) {
        // A message whose id already appears in any group is ignored, so the same message
        // delivered twice shows once; the check scans every message of every group.
        if (!messagesGroupList.any { group ->
                group.messages.any { it.id == message.id }
            }) {
            val lastMessageGroup = messagesGroupList.lastOrNull()
            // On the same side as the last group the message is appended and that row is redrawn,
            // which rebuilds the whole group so the former last message turns from BOTTOM to
            // MIDDLE; the group keeps its original avatar.
            if (lastMessageGroup != null && lastMessageGroup.isOwn == message.isOwn) {
                lastMessageGroup.messages.add(message)
                notifyItemChanged(messagesGroupList.size - 1)
            } else {
                val newMessageGroup = MessagesGroup(
                    isOwn = message.isOwn,
                    avatar = message.userLogo,
                    messages = arrayListOf(message)
                )
                messagesGroupList.add(newMessageGroup)
                // The index is taken after the add, so the new group sits just before any typing
                // row, which moves down by one.
                notifyItemInserted(messagesGroupList.size - 1)
            }
        }
    }

    /**
     * Returns true only when a non-null user different by equals from the current one becomes the
     * typing user; the same user again changes nothing and returns false.
     */
    fun onTyping(user: SocketUser?): Boolean {
        return if (user != null) {
            if (user != typingUser) {
                val wasTyping = typingUser != null
                typingUser = user
                // An existing typing row is redrawn in place; otherwise getItemCount has just
                // grown by one, so the row is reported as inserted at the end.
                if (wasTyping) notifyItemChanged(messagesGroupList.size) else notifyItemInserted(messagesGroupList.size)
                true
            } else
                false
        } else {
            // Clearing the typing user removes the extra row, and the whole list is redrawn rather
            // than a single removal being reported.
            typingUser = null
            notifyDataSetChanged()
            false
        }
    }

    override fun getItemCount(): Int = if (typingUser != null) messagesGroupList.size + 1 else messagesGroupList.size
}
