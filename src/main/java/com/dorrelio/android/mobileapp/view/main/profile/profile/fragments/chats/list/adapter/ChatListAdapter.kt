/*
 * Shows a list of chats in a RecyclerView, one row per chat. setData swaps in a whole new list and
 * redraws every row, and onBindViewHolder fills each row from its chat. A tap on a row hands that
 * chat to the handler passed to the constructor. setDate turns the last-message time into a label,
 * and setTextViewAccent picks the label's font and opacity from whether the message is recent or
 * unread.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.databinding.ItemRvChatListBinding
import com.dorrelio.android.mobileapp.internal.isToday
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.base.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class ChatListAdapter(
    private val chatClickHandler: (Chat) -> Unit
): RecyclerView.Adapter<ChatListAdapter.ViewHolder>() {
    /**
     * The adapter owns this list and changes it only through setData, so getItemCount and
     * onBindViewHolder always read the same contents.
     */
    private val chats: MutableList<Chat> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRvChatListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = chats.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chat = chats[position]
        with(holder.binding) {
            // The listener is set again on every bind, so a recycled holder reports the chat it
            // shows now and not the one it showed before.
            holder.itemView.setOnClickListener {
                chatClickHandler(chat)
            }
            avatarIv.setImageRoundedByUrl(chat.providerPicture)
            userNameTv.text = chat.userName
            setDate(messageDateTv, chat.hasUnreadMessages, chat.lastMessageTime)
            lastMessageTv.text = chat.lastMessage
            // Both branches are needed because a recycled row may still have the dot visible from
            // an earlier unread chat.
            if (chat.hasUnreadMessages) {
                unreadView.visible()
            } else {
                unreadView.gone()
            }
        }

    }

    fun setData(data: List<Chat>) {
        chats.clear()
        chats.addAll(data)
        // No diff is computed, so every visible row is rebound even if only one chat changed.
        this@ChatListAdapter.notifyDataSetChanged()
    }

    /**
     * Treats the stored time as seconds and multiplies it by 1000. A message 15 s old gives 15_000
     * ≤ 20_000, so the label reads "now" in the accent style whether or not the chat is unread. A
     * time in the future gives a negative gap and also shows "now".
     */
    private fun setDate(dateTv: TextView, hasUnreadMessages: Boolean, seconds: Long) {
        val milliSeconds = seconds * 1000
        if (DateTime.now().millis - milliSeconds <= 20_000) {
            setTextViewAccent(dateTv, true)
            dateTv.text = dateTv.context.getString(R.string.app_now)
        } else {
            // A time from the same day shows only "HH:mm", such as "14:05". An older one adds the
            // month and day, such as "Mar 04, 14:05". Locale.ENGLISH keeps month names in English
            // on every device.
            val format: SimpleDateFormat = if (DateTime(milliSeconds).isToday()) {
                SimpleDateFormat("HH:mm", Locale.ENGLISH)
            } else {
                SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH)
            }
            setTextViewAccent(dateTv, hasUnreadMessages)
            dateTv.text = format.format(Date(milliSeconds))
        }
    }

    /**
     * When accent is true, the label uses the medium font at full opacity. Otherwise it uses the
     * regular font at half opacity.
     */
    private fun setTextViewAccent(textView: TextView, accent: Boolean) {
        if (accent) {
            val font = ResourcesCompat.getFont(textView.context, R.font.sf_pro_text_medium)
            textView.alpha = 1f
            textView.typeface = font
        } else {
            val font = ResourcesCompat.getFont(textView.context, R.font.sf_pro_text_regular)
            textView.alpha = 0.5f
            textView.typeface = font
        }
    }

    class ViewHolder(val binding: ItemRvChatListBinding): RecyclerView.ViewHolder(binding.root)
}
