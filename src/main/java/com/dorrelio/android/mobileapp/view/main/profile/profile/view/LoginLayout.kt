/*
 * A profile-screen panel with register and login buttons that collapses along with the screen's
 * transition. Button taps are forwarded to callbacks set later through initListeners, so taps
 * before that call do nothing. Transition progress fades the description text on every call. Its
 * height shrinks only after onDraw has run once, which is tracked by setInitialHeight.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorrelio.android.mobileapp.databinding.LayoutProfileLoginBinding
import com.dorrelio.android.mobileapp.view.base.dpToPx

class LoginLayout : TransitionChangeableView {
    private val binding = LayoutProfileLoginBinding.inflate(LayoutInflater.from(context), this, true)

    private var registerClickListener: (() -> Unit)? = null
    private var loginClickListener: (() -> Unit)? = null

    /**
     * This is the full height of the description text at progress 0. It is fixed at 80dp in every
     * constructor rather than measured, and progress scales it down to zero.
     */
    private var initialTvHeight = 0
    private var setInitialHeight = false

    constructor(context: Context) : super(context) {
        initialTvHeight = 80.dpToPx(context)

        // Taps read the nullable fields at click time, so callbacks assigned by initListeners
        // after construction are still used.
        binding.registerBt.setOnClickListener { registerClickListener?.invoke() }
        binding.loginBt.setOnClickListener { loginClickListener?.invoke() }
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        initialTvHeight = 80.dpToPx(context)

        binding.registerBt.setOnClickListener { registerClickListener?.invoke() }
        binding.loginBt.setOnClickListener { loginClickListener?.invoke() }
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        initialTvHeight = 80.dpToPx(context)

        binding.registerBt.setOnClickListener { registerClickListener?.invoke() }
        binding.loginBt.setOnClickListener { loginClickListener?.invoke() }
    }

    override fun collapsedHeight(): Int = 160.dpToPx(context)

    override fun onTransitionProgress(progress: Float) {
        if (setInitialHeight) {
            binding.descriptionTv.apply {
                // For example, with initialTvHeight of 160 pixels, progress 0.25 gives 160 - 40 =
                // 120, and progress 1 gives 0.
                layoutParams = layoutParams.apply { height = initialTvHeight - (initialTvHeight * progress).toInt() }
            }

            binding.descriptionTv.alpha = 1f - progress
        }

        // This fade applies whether or not the first draw has happened.
        binding.descriptionTv.alpha = 1f - progress
    }

    override fun onTransitionCompleted(completedDirection: TransitionDirection) {
        // Before the first draw, completion is ignored and the text keeps whatever alpha the last
        // progress call gave it.
        if (setInitialHeight) {
            when (completedDirection) {
                TransitionDirection.START_TO_END -> {
                    // Fully collapsed means the text takes no space and is invisible.
                    binding.descriptionTv.apply { layoutParams = layoutParams.apply { height = 0 } }
                    binding.descriptionTv.alpha = 0f
                }

                TransitionDirection.END_TO_START -> {
                    binding.descriptionTv.apply {
                        // Fully expanded restores the 80dp height and full opacity.
                        layoutParams = layoutParams.apply { height = initialTvHeight }
                    }
                    binding.descriptionTv.alpha = 1f
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Height changes are applied only once the view has been drawn
        if (!setInitialHeight) {
            setInitialHeight = true
        }
    }

    /**
     * Replaces both callbacks, so calling this again overwrites the previous pair.
     */
    fun initListeners(registerClickListener: () -> Unit, loginClickListener: () -> Unit) {
        this.registerClickListener = registerClickListener
        this.loginClickListener = loginClickListener
    }
}
