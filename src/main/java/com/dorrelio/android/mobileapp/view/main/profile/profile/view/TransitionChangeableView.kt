/*
 * Base FrameLayout for panels that collapse during a shared transition. Subclasses supply a
 * collapsed height and react to progress and completion, while the expanded height comes from the
 * view's own measurements.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorrelio.android.mobileapp.view.base.getMeasurements

abstract class TransitionChangeableView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)


    /**
     * The height is the second value of the pair returned by getMeasurements.
     */
    fun expandedHeight(): Int = getMeasurements().second
    abstract fun collapsedHeight(): Int

    abstract fun onTransitionProgress(progress: Float)
    abstract fun onTransitionCompleted(completedDirection: TransitionDirection)
}
