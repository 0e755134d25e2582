/*
 * Adds hide and show methods that move the bottom navigation off-screen and back with
 * zero-duration animations. It also fires a callback once the bar is shown again.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationViewExtended : BottomNavigationView {
    var onShowed: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    fun hide() {
        // Translating by its own height moves the bar fully below its slot before GONE removes it
        // from layout. If the view is not yet laid out, height is 0.
        animate()
                .translationY(height.toFloat())
                .setDuration(0)
                .withEndAction { visibility = View.GONE }
                .start()
    }

    fun show() {
        // VISIBLE is set before animating back; onShowed runs in the end action, after the
        // translation finishes.
        visibility = View.VISIBLE
        animate()
                .translationY(0f)
                .setDuration(0)
                .withEndAction { onShowed?.invoke() }
                .start()
    }
}
