/*
 * Defines a text span that applies a font resource, loaded once at construction, both when text is
 * measured and when it is drawn.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan(context: Context, fontRes: Int) : TypefaceSpan("") {

    /**
     * The !! makes construction throw if getFont returns null.
     */
    private val newTypeface = ResourcesCompat.getFont(context, fontRes)!!

    override fun updateDrawState(drawState: TextPaint) {
        applyCustomTypeFace(drawState, newTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newTypeface)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0
            // Keeps the style bits the old typeface had but the new one lacks. For example, old
            // BOLD_ITALIC (3) and new BOLD (1) leave ITALIC (2), so only the italic is faked, with
            // a skew.
            val fake = oldStyle and tf.style.inv()

            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            // The typeface is assigned after the fake flags because those flags depend on the old
            // typeface's style.
            paint.typeface = tf
        }
    }
}
