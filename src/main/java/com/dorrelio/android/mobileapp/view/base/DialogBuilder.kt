/*
 * Companion factory functions returning new dialog objects; the information and retry dialogs
 * default to an empty message and to cancellable.
 */
package com.dorrelio.android.mobileapp.view.base

class DialogBuilder {

	companion object {
		/**
		 * The general dialog takes every argument with no defaults and always gets a yes-button
		 * action.
		 */
		fun createGeneralDialog(
			title: String,
			message: String,
			buttonText: String,
			isCancellable: Boolean,
			action: () -> Unit
		) = GeneralDialog(title, message, buttonText, isCancellable, action)

		fun createInformationDialog(message: String = "", isCancellable: Boolean = true) =
			InformationDialog(message, isCancellable)

		fun createRetryDialog(message: String = "", isCancellable: Boolean = true) =
			RetryDialog(message, isCancellable)

		fun createNoTitleDialog(description: String) = NoTitleDialog(description)

		fun createLoadingDialog() = ProgressLoadingDialog()
	}

}
