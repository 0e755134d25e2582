package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shrinks its font step by step, down to MIN_TEXT_SIZE_SP, until its text fits in
 * maxLines without being cut. New text starts again from the size set in the layout.
 */
class ScalableFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var baseTextSize = 0f
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, resources.displayMetrics)

    init {
        baseTextSize = textSize
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the super constructor too, before baseTextSize is known.
        if (baseTextSize > 0f && textSize != baseTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (maxLines <= 0 || maxLines == Int.MAX_VALUE) return
        while (!fits() && textSize > minTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxOf(minTextSize, textSize - STEP_PX))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun fits(): Boolean {
        val layout = layout ?: return true
        val lines = layout.lineCount
        return lines <= maxLines && (lines == 0 || layout.getEllipsisCount(lines - 1) == 0)
    }

    private companion object {
        const val MIN_TEXT_SIZE_SP = 10f
        const val STEP_PX = 1f
    }
}
