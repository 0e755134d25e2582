/*
 * A profile-screen panel that shows a loading indicator during the shared collapse transition. It
 * reports a fixed 160dp collapsed height and fades its progress bar out as transition progress
 * rises from 0 to 1.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorrelio.android.mobileapp.databinding.LayoutProfileLoadingBinding
import com.dorrelio.android.mobileapp.view.base.dpToPx

class LoadingLayout : TransitionChangeableView {
    private val binding = LayoutProfileLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    override fun collapsedHeight(): Int = 160.dpToPx(context)

    override fun onTransitionProgress(progress: Float) {
        // At progress 0.5 the bar is half transparent, and at 1 it is fully transparent.
        binding.profileLoadPb.alpha = 1f - progress
    }

    override fun onTransitionCompleted(completedDirection: TransitionDirection) {  }
}
