package com.dorrelio.android.mobileapp.view.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A non-cancellable dialog holding only a spinner. show() while it is showing does nothing;
 * cancel() when it is not showing does nothing.
 */
class ProgressLoadingDialog {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(ProgressBar(context))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    fun cancel() {
        dialog?.cancel()
        dialog = null
    }
}
