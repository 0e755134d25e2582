/*
 * Shows a password-visibility icon that swaps between the on and off drawables whenever isOn is
 * assigned, either directly or through switchState.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorrelio.android.mobileapp.R

class OnOffImage : AppCompatImageView {
    /**
     * Every constructor shows the off image to match the false default. The setter reloads the
     * image on each assignment, even when the value is unchanged.
     */
    var isOn: Boolean = false
        set(value) {
            field = value
            updateViewImage(value)
        }

    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.ic_password_off)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setImageResource(R.drawable.ic_password_off)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        setImageResource(R.drawable.ic_password_off)
    }

    private fun updateViewImage(isOn: Boolean) {
        if (isOn) {
            setImageResource(R.drawable.ic_password_on)
        } else {
            setImageResource(R.drawable.ic_password_off)
        }
    }

    /**
     * Flipping the value through the property setter keeps the shown image in step with the state.
     */
    fun switchState() {
        isOn = !isOn
    }
}
