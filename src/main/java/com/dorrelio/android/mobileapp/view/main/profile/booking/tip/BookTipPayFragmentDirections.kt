/*
 * Lists the navigation actions available from the tip payment screen as factory functions that
 * return NavDirections. The one local action carries a thank-you message to the next screen in a
 * Bundle under the key "message". Every other function forwards its arguments unchanged to the
 * matching MainNavigationDirections global action and keeps the same defaults.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the companion functions as the only way to obtain directions from
 * this screen.
 */
class BookTipPayFragmentDirections private constructor() {
  /**
   * Kept private so callers can reach it only as NavDirections through the companion factory,
   * which ties the action id and the argument key together.
   */
  private data class ActionBookTipPayFragmentToTipThankYouFragment(
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookTipPayFragment_to_tipThankYouFragment

    /**
     * Builds a fresh Bundle on each read, so changes a caller makes to one returned Bundle do not
     * show up in later reads.
     */
    override val arguments: Bundle
      @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads, and an empty message is
        // stored as it is.
        result.putString("message", this.message)
        return result
      }
  }

  companion object {
    fun actionBookTipPayFragmentToTipThankYouFragment(message: String): NavDirections =
        ActionBookTipPayFragmentToTipThankYouFragment(message)

    fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * The null defaults here and below let callers omit popUpToAction or refNumberForEdit, yet the
     * values are still passed explicitly to MainNavigationDirections.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * popUpToAction has no default here, so callers must pass it even when it is null, and
     * description defaults to a single space rather than an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
