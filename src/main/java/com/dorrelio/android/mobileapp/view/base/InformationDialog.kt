/*
 * Shows a single-button message dialog with a transparent background; chainable setters store
 * actions, and the OK button dismisses the dialog and then runs the positive action if one is set.
 */
package com.dorrelio.android.mobileapp.view.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.dorrelio.android.mobileapp.databinding.DialogViewBinding

class InformationDialog(
		private val message: String,
		private val isCancellable: Boolean
) {

	/**
	 * Assigned in show; the OK listener reads it only on click, after assignment.
	 */
	private lateinit var dialog: Dialog
	private var positiveAction: (() -> Unit)? = null
	private var negativeAction: (() -> Unit)? = null

	/**
	 * Returns this so calls can be chained before show.
	 */
	fun addPositiveAction(action: () -> Unit): InformationDialog {
		positiveAction = action
		return this
	}

	fun addNegativeAction(action: () -> Unit): InformationDialog {
		negativeAction = action
		return this
	}

	fun show(context: Context) {
		val binding = DialogViewBinding.inflate(LayoutInflater.from(context))
		binding.messageTv.text = message
		binding.okBtn.setOnClickListener {
			dialog.dismiss()
			positiveAction?.invoke()
		}
		dialog = Dialog(context).apply {
			// The no-title feature must be requested before setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE)
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setContentView(binding.root)
			setCancelable(isCancellable)
			setCanceledOnTouchOutside(isCancellable)
			show()
		}
	}

}
