/*
 * Renders one chat-style message row by inflating one of four bubble layouts into itself, chosen
 * by whether the message was sent or received and by its position in a run of messages. Top
 * positions use the large layout, which also shows the sender name. Middle and bottom positions
 * use the small layout and swap its background drawable: right-side drawables for sent messages
 * and left-side ones for received. The three constructors only forward to ConstraintLayout, so the
 * view stays empty until setMessage is called.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.databinding.ItemMessageReceivedBigBinding
import com.dorrelio.android.mobileapp.databinding.ItemMessageReceivedSmallBinding
import com.dorrelio.android.mobileapp.databinding.ItemMessageSentBigBinding
import com.dorrelio.android.mobileapp.databinding.ItemMessageSentSmallBinding

class NotificationView : ConstraintLayout {

    /**
     * Selects the sent or received family of layouts and, with it, the right-hand or left-hand
     * bubble drawables.
     */
    enum class Type {
        SENT,
        RECEIVED
    }

    /**
     * Where the message sits in a consecutive group: TOP gets the name header, while MIDDLE and
     * BOTTOM show only text on differently shaped backgrounds.
     */
    enum class Position {
        TOP,
        MIDDLE,
        BOTTOM
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrSet,
        defStyleAttr
    )

    /**
     * Each call inflates a new layout and attaches it as a child of this view, because
     * attachToRoot is true. Nothing here removes earlier children, so a second call on the same
     * view adds another row. For example, SENT with MIDDLE inflates the small sent layout and sets
     * bg_chat_message_middle_right behind the text.
     */
    fun setMessage(message: Message, type: Type, position: Position) {
        val inflater = LayoutInflater.from(context)
        when (type) {
            Type.SENT -> {
                when (position) {
                    Position.TOP -> {
                        // Only the big layouts carry nameTv, so userName appears only on TOP rows;
                        // their background is left as the layout defines it.
                        val binding = ItemMessageSentBigBinding.inflate(inflater, this, true)
                        binding.nameTv.text = message.userName
                        binding.messageTv.text = message.message
                    }
                    Position.MIDDLE -> {
                        val binding = ItemMessageSentSmallBinding.inflate(inflater, this, true)
                        binding.bgLayout.setBackgroundResource(R.drawable.bg_chat_message_middle_right)
                        binding.messageTv.text = message.message
                    }
                    Position.BOTTOM -> {
                        val binding = ItemMessageSentSmallBinding.inflate(inflater, this, true)
                        binding.bgLayout.setBackgroundResource(R.drawable.bg_chat_message_bottom_right)
                        binding.messageTv.text = message.message
                    }
                }
            }
            // Mirrors the SENT branch with the received layouts and the left-side drawables.
            Type.RECEIVED -> {
                when (position) {
                    Position.TOP -> {
                        val binding = ItemMessageReceivedBigBinding.inflate(inflater, this, true)
                        binding.nameTv.text = message.userName
                        binding.messageTv.text = message.message
                    }
                    Position.MIDDLE -> {
                        val binding = ItemMessageReceivedSmallBinding.inflate(inflater, this, true)
                        binding.bgLayout.setBackgroundResource(R.drawable.bg_chat_message_middle_left)
                        binding.messageTv.text = message.message
                    }
                    Position.BOTTOM -> {
                        val binding = ItemMessageReceivedSmallBinding.inflate(inflater, this, true)
                        binding.bgLayout.setBackgroundResource(R.drawable.bg_chat_message_bottom_left)
                        binding.messageTv.text = message.message
                    }
                }
            }
        }
    }

}
