/*
 * Builds and shows a platform Dialog with a transparent background from the general layout, with a
 * title, a message and a yes button that dismisses the dialog before running the optional action.
 */
package com.dorrelio.android.mobileapp.view.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.dorrelio.android.mobileapp.databinding.DialogGeneralBinding

class GeneralDialog(
		private val title: String,
		private val message: String,
		private val yesButtonText: String,
		private val isCancellable: Boolean,
		private val action: (() -> Unit)? = null
) {

	private var dialog: Dialog? = null
	/**
	 * Read only when show runs, so set it before calling show.
	 */
	var showNoButton = false

	fun showNoButton() {
		showNoButton = true
	}

	/**
	 * Each call inflates a fresh view and replaces the stored dialog, so the listeners dismiss the
	 * latest one; isCancellable governs both back press and outside taps.
	 */
	fun show(context: Context) {
		val binding = DialogGeneralBinding.inflate(LayoutInflater.from(context))
		binding.titleTv.text = title
		binding.messageTv.text = message
		binding.yesBtn.text = yesButtonText
		binding.yesBtn.setOnClickListener {
			dialog?.dismiss()
			action?.invoke()
		}
		binding.noBtn.setOnClickListener {
			dialog?.dismiss()
		}
		binding.noBtn.visibility = if (showNoButton) View.VISIBLE else View.GONE
		dialog = Dialog(context).apply {
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setContentView(binding.root)
			setCancelable(isCancellable)
			setCanceledOnTouchOutside(isCancellable)
			show()
		}
	}

}
