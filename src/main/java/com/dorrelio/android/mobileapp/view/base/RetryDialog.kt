package com.dorrelio.android.mobileapp.view.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.dorrelio.android.mobileapp.databinding.DialogRetryBinding

/**
 * This class is used to create a specific dialog with a message and a retry button.
 */
class RetryDialog(private val message: String, private val isCancellable: Boolean) {

    private var retryAction: (() -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null

    private lateinit var dialog: Dialog

    /**
     * This function allows to add an action to the retry button.
     */
    fun addRetryAction(action: () -> Unit): RetryDialog {
        this.retryAction = action
        return this
    }

    /**
     * This function allows to add an action on cancel listener.
     */
    fun addOnCancelListener(action: () -> Unit): RetryDialog {
        this.onCancelAction = action
        return this
    }

    /**
     * This function creates the dialog and sets the cancellation option.
     */
    fun show(context: Context) {
        val binding = DialogRetryBinding.inflate(LayoutInflater.from(context))
        binding.messageTv.text = message
        // Dismissing here does not fire the cancel listener, so the retry and cancel actions never
        // both run.
        binding.retryBtn.setOnClickListener {
            dialog.dismiss()
            retryAction?.invoke()
        }
        val dialog = Dialog(context)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(binding.root)
        // When not cancellable, back and outside touches do nothing and the cancel listener never
        // fires.
        dialog.setCancelable(isCancellable)
        dialog.setCanceledOnTouchOutside(isCancellable)
        // Runs only on a cancel (back or outside touch), not on dismiss().
        dialog.setOnCancelListener { onCancelAction?.invoke() }
        dialog.show()
        this.dialog = dialog
    }
}
