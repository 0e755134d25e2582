/*
 * A profile-screen panel showing the user's first name, avatar and a new-messages indicator, with
 * actions for changing the avatar, editing the profile, opening messages and signing out. Taps go
 * through nullable callback fields filled by initListeners, so the parent can wire actions after
 * inflation. During the shared collapse transition, the profile block's height shrinks linearly
 * and fades out. Its starting height is 132dp until the first onDraw replaces it with the measured
 * height. Profile data is pushed in with initProfileInfo and wiped with clearProfileInfo.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.databinding.LayoutProfileInfoBinding
import com.dorrelio.android.mobileapp.view.base.dpToPx
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.base.visible

class ProfileLayout : TransitionChangeableView {
    private val binding = LayoutProfileInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private var changeAvatarClickListener: (() -> Unit)? = null
    private var editProfileClickListener: (() -> Unit)? = null
    private var goToMessagesClickListener: (() -> Unit)? = null
    private var signOutClickListener: (() -> Unit)? = null

    /**
     * This is the height the profile block returns to at progress 0. The 132dp value is only a
     * default until onDraw records the laid-out height.
     */
    private var initialLayoutHeight = 0
    private var setInitialHeight = false

    /**
     * Holds the last profile passed to initProfileInfo; clearProfileInfo leaves it in place.
     */
    private var profile: Profile? = null

    constructor(context: Context) : super(context) {
        initialLayoutHeight = 132.dpToPx(context)

        binding.userIv.setOnClickListener { changeAvatarClickListener?.invoke() }
        binding.profileInfoLayout.setOnClickListener { editProfileClickListener?.invoke() }

        binding.messagesBt.setOnClickListener { goToMessagesClickListener?.invoke() }
        binding.signOutBt.setOnClickListener { signOutClickListener?.invoke() }
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        initialLayoutHeight = 132.dpToPx(context)

        binding.userIv.setOnClickListener { changeAvatarClickListener?.invoke() }
        binding.profileInfoLayout.setOnClickListener { editProfileClickListener?.invoke() }

        binding.messagesBt.setOnClickListener { goToMessagesClickListener?.invoke() }
        binding.signOutBt.setOnClickListener { signOutClickListener?.invoke() }
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        initialLayoutHeight = 132.dpToPx(context)

        binding.userIv.setOnClickListener { changeAvatarClickListener?.invoke() }
        binding.profileInfoLayout.setOnClickListener { editProfileClickListener?.invoke() }

        binding.messagesBt.setOnClickListener { goToMessagesClickListener?.invoke() }
        binding.signOutBt.setOnClickListener { signOutClickListener?.invoke() }
    }

    override fun collapsedHeight(): Int = 104.dpToPx(context)

    override fun onTransitionProgress(progress: Float) {
        val fl = binding.profileFrameLayout
        val layoutParams =  fl.layoutParams
        // The shrink is linear: with initialLayoutHeight 264 and progress 0.5, the height becomes
        // 264 - 132 = 132, and at progress 1 it is 0.
        layoutParams.height = (initialLayoutHeight - (initialLayoutHeight * progress).toInt())
        // Reassigning layoutParams requests a new layout, so the changed height takes effect.
        fl.layoutParams = layoutParams
        fl.alpha = 1f - progress
    }

    override fun onTransitionCompleted(completedDirection: TransitionDirection) {
        when (completedDirection) {
            // Completion reuses the progress path with its end values. The block ends either fully
            // collapsed and transparent, or fully restored and opaque.
            TransitionDirection.START_TO_END -> onTransitionProgress(1.0f)
            TransitionDirection.END_TO_START -> onTransitionProgress(0.0f)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Take the real height of the profile block after the first draw
        if (!setInitialHeight) {
            // This is measured only once, so the block must be at full size on the first draw. If
            // it is drawn after shrinking, the reduced height becomes the restore target.
            initialLayoutHeight = binding.profileFrameLayout.height
            setInitialHeight = true
        }
    }

    fun initListeners(
        changeAvatarClickListener: () -> Unit,
        editProfileClickListener: () -> Unit,
        goToMessagesClickListener: () -> Unit,
        signOutClickListener: () -> Unit
    ) {
        this.changeAvatarClickListener = changeAvatarClickListener
        this.editProfileClickListener = editProfileClickListener

        this.goToMessagesClickListener = goToMessagesClickListener
        this.signOutClickListener = signOutClickListener
    }

    fun initProfileInfo(profile: Profile) {
        this.profile = profile

        with(binding) {
            profile.let {
                // Only the first name is shown.
                userNameTv.text = it.firstName
                userIv.setImageRoundedByUrl(it.avatarUrl)
            }
        }
    }

    fun clearProfileInfo() {
        with(binding) {
            userNameTv.text = ""
            userIv.setImageRoundedByUrl("")

            // Clearing also hides the indicator, so the emptied panel shows no pending messages.
            messagesIndicatorIv.gone()
        }
    }

    /**
     * This is independent of the profile data, and a later clearProfileInfo hides the indicator
     * again.
     */
    fun setNewMessages(hasNewMessages: Boolean) {
        with(binding) {
            if (hasNewMessages) messagesIndicatorIv.visible()
            else messagesIndicatorIv.gone()
        }
    }
}
