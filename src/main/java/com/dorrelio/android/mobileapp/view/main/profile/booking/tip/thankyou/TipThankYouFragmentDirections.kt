package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.thankyou

import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * Navigation shortcuts reachable from TipThankYouFragment. Each function only forwards its
 * arguments, in the same order, to the global action of the same name in MainNavigationDirections
 * and adds nothing of its own. Parameter lists and defaults therefore have to match that class
 * whenever a global action changes.
 */
public class TipThankYouFragmentDirections private constructor() {
	/**
	 * The private constructor leaves this companion as the only entry point. Defaults differ per
	 * action. popUpToAction defaults to null for the registration and login actions, but must be
	 * passed explicitly for the splash and social-continue actions. The splash description
	 * defaults to a single space. refNumberForEdit defaults to null wherever it appears.
	 */
	public companion object {

		/**
		* It will navigate to ContactUsFragment
		*/
		public fun actionGlobalContactUsFragment(
		): NavDirections = MainNavigationDirections.actionGlobalContactUsFragment()

		/**
		* It will navigate to PostReviewFragment
		* @param bookId
		* @param bookTitle title of the booked tour
		*/
		public fun actionGlobalPostReviewFragment(
			bookId: Long,
			bookTitle: String,
		): NavDirections = MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

		/**
		* It will navigate from TipThankYouFragment to ChatFragment
		* @param refNumber reference number of the booked tour
		*/
		public fun actionGlobalChatFragment(
				refNumber: String,
		): NavDirections = MainNavigationDirections.actionGlobalChatFragment(refNumber)

		/**
		* It will navigate to SelectedTourDialog
		* @param bookData             data object from the booked tour
		*/
		public fun actionGlobalSelectedTourDialog(
			bookData: BookData,
		): NavDirections = MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

		/**
		* It will navigate from TipThankYouFragment to BookTipFragment
		*/
		public fun actionGlobalBookTipFragment(
				refNumber: String,
		): NavDirections = MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

		/**
		* It will navigate to OptionsListBottomDialog
		*/
		public fun actionGlobalOptionsListBottomDialog(
			options: Array<String>,
		): NavDirections = MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

		/**
		* It will navigate to ProfileFragment
		*/
		public fun actionGlobalProfileFragment(
		): NavDirections = MainNavigationDirections.actionGlobalProfileFragment()

		/**
		* It will navigate to RegistrationSelectFragment
		* @param popUpToAction popUpTo settings, may be null
		*/
		public fun actionGlobalRegistrationSelectFragment(
			popUpToAction: PopUpToAction? = null,
		): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

		/**
		* It will navigate to LoginFragment
		* @param popUpToAction popUpTo settings, may be null
		* @param refNumberForEdit book reference number for editing cart item, may be null
		*/
		public fun actionGlobalLoginFragment(
			popUpToAction: PopUpToAction? = null,
			refNumberForEdit: String? = null,
		): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

		/**
		* It will navigate to ProfileSplashFragment
		* @param popUpToAction popUpTo settings, may be null
		* @param description description shown on the splash
		*/
		public fun actionGlobalProfileSplashFragment(
			popUpToAction: PopUpToAction?,
			description: String = " ",
		): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
				description)

		/**
		* It will navigate to SocialContinueFragment
		* @param mode verification mode
		* @param socialProfile data of the user retrieved from social platform
		* @param popUpToAction popUpTo settings, may be null
		* @param refNumberForEdit book reference number for editing cart item, may be null
		*/
		public fun actionGlobalSocialContinueFragment(
			mode: VerificationMode,
			socialProfile: SocialProfile,
			popUpToAction: PopUpToAction?,
			refNumberForEdit: String? = null,
		): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
				socialProfile, popUpToAction, refNumberForEdit)

		/**
		* It will navigate to WebView
		*/
		public fun actionGlobalWebViewFragment(
				webUrl: String,
				title: String,
		): NavDirections = MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

		/**
		* It will navigate to MyBook
		* @param refNumber booked ref-number to define any bookData
		*/
		public fun actionGlobalToMyBookFragment(
			refNumber: String,
		): NavDirections = MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

		/**
		* It will navigate to UpdateNavigation
		*/
		public fun actionGlobalUpdateNavigation(
		): NavDirections = MainNavigationDirections.actionGlobalUpdateNavigation()
	}
}
