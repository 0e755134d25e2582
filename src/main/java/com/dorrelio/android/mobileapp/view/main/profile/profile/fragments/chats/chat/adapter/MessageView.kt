/*
 * Renders one chat message inside a ConstraintLayout and picks its layout from two inputs: whether
 * the message is sent or received, and where it sits in its group. A TOP message uses the big
 * layout, which also shows the author's name. MIDDLE and BOTTOM use the small layout, with a
 * background drawable chosen by position and side (right for sent, left for received). ChatAdapter
 * creates one MessageView per message and calls setMessage on it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.adapter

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

class MessageView : ConstraintLayout {

    /**
     * The three constructors cover creation from code and inflation from XML, with or without a
     * default style attribute.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)
    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    /**
     * Side of the conversation; selects the sent or received layouts and the right or left
     * backgrounds.
     */
    enum class Type {
        SENT,
        RECEIVED
    }

    /**
     * Place of a message within its group, as assigned by ChatAdapter.fillMessagesLayout.
     */
    enum class Position {
        TOP,
        MIDDLE,
        BOTTOM
    }

    /**
     * Each call inflates a new layout attached to this view and keeps earlier children, so two
     * calls on one MessageView stack two messages.
     */
    fun setMessage(message: Message, type: Type, position: Position) {
        val layoutInflater = LayoutInflater.from(context)
        when (type) {
            Type.SENT -> {
                when (position) {
                    Position.TOP -> {
                        // TOP sets no background here, so its look comes from the big layout
                        // itself; only this variant shows userName.
                        val binding = ItemMessageSentBigBinding.inflate(layoutInflater, this, true)
                        with(binding) {
                            nameTv.text = message.userName
                            messageTv.text = message.message
                        }
                    }
                    Position.MIDDLE -> {
                        val binding = ItemMessageSentSmallBinding.inflate(layoutInflater, this, true)
                        with(binding){
                            bgLayout.setBackgroundResource(R.drawable.bg_chat_message_middle_right)
                            messageTv.text = message.message
                        }
                    }
                    Position.BOTTOM -> {
                        val binding = ItemMessageSentSmallBinding.inflate(layoutInflater, this, true)
                        with(binding){
                            bgLayout.setBackgroundResource(R.drawable.bg_chat_message_bottom_right)
                            messageTv.text = message.message
                        }
                    }
                }
            }
            // Same choices as SENT, using the received layouts and the left-side backgrounds.
            Type.RECEIVED -> {
                when (position) {
                    Position.TOP -> {
                        val binding = ItemMessageReceivedBigBinding.inflate(layoutInflater, this, true)
                        with(binding) {
                            nameTv.text = message.userName
                            messageTv.text = message.message
                        }
                    }
                    Position.MIDDLE -> {
                        val binding = ItemMessageReceivedSmallBinding.inflate(layoutInflater, this, true)
                        with(binding){
                            bgLayout.setBackgroundResource(R.drawable.bg_chat_message_middle_left)
                            messageTv.text = message.message
                        }
                    }
                    Position.BOTTOM -> {
                        val binding = ItemMessageReceivedSmallBinding.inflate(layoutInflater, this, true)
                        with(binding){
                            bgLayout.setBackgroundResource(R.drawable.bg_chat_message_bottom_left)
                            messageTv.text = message.message
                        }
                    }
                }
            }
        }
    }
}
