/*
 * Provides a toolbar that inflates its own layout into itself, takes its title from the
 * toolbar_title XML attribute, and handles taps on the back icon. A listener passed to
 * setOnBackListener replaces the default, which asks the hosting Activity to go back. With no
 * listener and a context that is not an Activity, a tap does nothing.
 */
package com.dorrelio.android.mobileapp.view.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.AppToolbarBinding

class AppToolbar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private var title: String = ""

    private lateinit var binding: AppToolbarBinding

    private var backListener: (() -> Unit)? = null

    init {
        binding = AppToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        // Recycling in finally releases the TypedArray even if reading throws. A missing attribute
        // gives an empty title.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)
        try {
            title = typedArray.getString(R.styleable.AppToolbar_toolbar_title) ?: ""
        } finally {
            typedArray.recycle()
        }

        setToolbarTitle(title)
        binding.backIv.setOnClickListener {
            // invoke() returns Unit rather than null when a listener is set, so the fallback runs
            // only when no listener exists. Any exception thrown by onBackPressed is swallowed.
            backListener?.invoke() ?: run {
                try {
                    (context as? Activity)?.onBackPressed()
                } catch (_: Exception) {
                }
            }
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitleTv.text = title
    }

    fun setToolbarTitle(titleRes: Int) {
        binding.toolbarTitleTv.setText(titleRes)
    }

    fun setOnBackListener(backListener: (() -> Unit)) {
        this.backListener = backListener
    }
}
