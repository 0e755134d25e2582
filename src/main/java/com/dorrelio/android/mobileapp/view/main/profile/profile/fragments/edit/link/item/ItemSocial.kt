/*
 * A row view for one social network that shows whether it is connected and reports taps. Each
 * constructor inflates the same binding into this layout. init must be called before taps do
 * anything, because it stores the type and installs the click listener. The listener passes the
 * current connected flag to the callback, so the caller can choose between connecting and
 * disconnecting, and it does so only while enabled. connected switches the labels and colours, and
 * for Apple it also shows or hides the whole item.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.link.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemSocialBinding
import com.dorrelio.android.mobileapp.internal.capitalize
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.base.social.SocialType

class ItemSocial : ConstraintLayout {

    private val binding: ItemSocialBinding

    /**
     * Defaults to true, so taps reach the callback until enable(false) is called.
     */
    private var enable: Boolean = true

    /**
     * Defaults to true, so before connected() is called a tap reports the row as connected.
     */
    private var connected: Boolean = true

    private var onClick: ((Boolean) -> Unit)? = null

    var socialType: SocialType? = null
        private set

    constructor(context: Context) : super(context) {
        binding = ItemSocialBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        binding = ItemSocialBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        binding = ItemSocialBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Calling this again replaces both the stored type and the click listener.
     */
    fun init(socialType: SocialType, onClick: (Boolean) -> Unit) {
        this.onClick = onClick
        this.socialType = socialType
        // The visible label is the API key with its first letter capitalised, not a separate
        // display string.
        binding.socialTypeTv.text = socialType.apiStringKey.capitalize()
        binding.item.setOnClickListener {
            if (enable) {
                // Reads the connected flag at tap time, so later connected() calls change what the
                // callback receives.
                onClick(connected)
            }
        }
    }

    fun connected(connected: Boolean) {
        this.connected = connected
        if (connected) {
            setConnected()
        } else {
            setNotConnected()
        }
    }

    private fun setConnected() {
        binding.socialTypeTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryLight))
        binding.socialStateTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryLight))
        binding.socialStateTv.setText(R.string.app_connected)
        binding.actionTv.setText(R.string.app_disconnect)
        // The Apple item is shown only while it is connected
        if (socialType == SocialType.APPLE) {
            binding.item.visible()
        }
    }

    private fun setNotConnected() {
        binding.socialTypeTv.setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        binding.socialStateTv.setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        binding.socialStateTv.setText(R.string.app_not_connected)
        binding.actionTv.setText(R.string.app_connect)
        // Since connected(false) hides the Apple row, it stays gone until connected(true) makes it
        // visible again.
        if (socialType == SocialType.APPLE) {
            binding.item.gone()
        }
    }

    /**
     * Only gates the click callback; the row's look does not change.
     */
    fun enable(enable: Boolean) {
        this.enable = enable
    }
}
