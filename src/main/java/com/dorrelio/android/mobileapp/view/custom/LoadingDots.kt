/*
 * Draws three dots side by side and animates them with one looping ValueAnimator, whose 0..1 phase
 * drives a sine wave for each dot. The animator runs from attach to detach. Each update stores
 * phase and invalidates, so onDraw works out every dot's rise and alpha from phase alone.
 * onMeasure asks for just enough room for the dots plus padding, and resolveSize lets the parent's
 * spec override that.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.dorrelio.android.mobileapp.R
import kotlin.math.sin

/**
 * Typing indicator: three dots that rise and brighten one after another while the view is
 * attached to a window.
 */
class LoadingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.textColorRegularLight)
    }
    /**
     * A 3dp radius and a 4dp gap, converted to pixels with the screen density.
     */
    private val dotRadius = 3 * resources.displayMetrics.density
    private val dotSpacing = 4 * resources.displayMetrics.density
    private var phase = 0f

    /**
     * One cycle every 1200 ms, repeated without end at a linear rate, so phase sweeps 0..1 evenly.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: at density 2, the radius is 6 px and the gap 8 px, which gives 3*12 + 2*8 = 52
        // px plus the left and right padding.
        val width = (DOTS * 2 * dotRadius + (DOTS - 1) * dotSpacing).toInt() + paddingLeft + paddingRight
        // Four radii leave room for a dot raised by one radius above the vertical center.
        val height = (4 * dotRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        repeat(DOTS) { i ->
            // Each dot runs a third of a cycle behind the one before it.
            val wave = sin(((phase - i / DOTS.toFloat() + 1f) % 1f) * 2 * Math.PI).toFloat().coerceAtLeast(0f)
            // The +1f before % 1f keeps the position in 0..1 for the later dots, and negative sine
            // values are clamped to 0, so each dot rests for half a cycle. Example: at phase 0.5,
            // dot 1 gets (0.5 - 0.333 + 1) % 1 ≈ 0.167, so wave ≈ 0.87 and alpha ≈ 90 + 165*0.87 ≈
            // 233.
            paint.alpha = (MIN_ALPHA + (255 - MIN_ALPHA) * wave).toInt()
            // Centers start at the left padding plus one radius and step 2*radius + spacing to the
            // right.
            val cx = paddingLeft + dotRadius + i * (2 * dotRadius + dotSpacing)
            // At the wave's peak a dot is one radius higher than the center line.
            canvas.drawCircle(cx, centerY - wave * dotRadius, dotRadius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the updates that would otherwise keep invalidating a view
        // that is not on screen.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOTS = 3
        const val MIN_ALPHA = 90
    }
}
