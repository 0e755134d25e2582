package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.slider

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorrelio.android.mobileapp.R

/**
 * Slide-to-confirm control: a track with the engage text and a round thumb the user drags from
 * the start to the end. Sliding works only after setPrepared(). Reaching the end reports done once
 * (until reset()); releasing earlier reports cancel and the thumb goes back to the start.
 */
class SlideToConfirm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val engageTv = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }
    private val thumb = View(context).apply {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.white))
        }
        alpha = 0.5f
    }
    private var listener: ISlideListener? = null
    private var prepared = false
    private var done = false
    private var dragging = false
    private var touchOffset = 0f

    private val maxTravel: Float
        get() = (width - thumb.width).coerceAtLeast(1).toFloat()

    init {
        if (background == null) {
            background = GradientDrawable().apply {
                cornerRadius = 100f * resources.displayMetrics.density
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
        }
        addView(engageTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(thumb, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setSlideListener(listener: ISlideListener) {
        this.listener = listener
    }

    /** Enables sliding (e.g. once a payment method is chosen). */
    fun setPrepared() {
        prepared = true
        thumb.alpha = 1f
    }

    /** Puts the thumb back at the start so the user can slide again; keeps the prepared state. */
    fun reset() {
        done = false
        dragging = false
        place(0f)
    }

    fun setEngageText(text: String) {
        engageTv.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The thumb is a square as high as the control; the text keeps clear of it.
        if (engageTv.paddingLeft != measuredHeight) {
            engageTv.setPadding(measuredHeight, 0, measuredHeight, 0)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        val side = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        thumb.measure(side, side)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!prepared || done) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a touch on the thumb starts a slide.
                if (event.x > thumb.x + thumb.width) return false
                dragging = true
                touchOffset = event.x - thumb.translationX
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onSlideStart()
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                place(event.x - touchOffset)
                val percent = thumb.translationX / maxTravel
                listener?.onSlideMove(percent)
                if (percent >= 1f) {
                    dragging = false
                    done = true
                    listener?.onSlideDone()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                place(0f)
                listener?.onSlideCancel()
            }
        }
        return true
    }

    private fun place(x: Float) {
        thumb.translationX = x.coerceIn(0f, maxTravel)
        engageTv.alpha = 1f - thumb.translationX / maxTravel
    }
}
