/*
 * Builds the NavDirections values used to navigate away from the payments screen. There is one
 * local action, which carries a transaction id to the payment details destination, and a set of
 * global actions that are passed straight to MainNavigationDirections. The class is reached only
 * through its companion factories, and each factory returns a NavDirections that a NavController
 * can navigate with. The local action is a private data class, so callers see only the
 * NavDirections interface.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor prevents instances, so the companion object is the only entry point.
 */
class PaymentsFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality on transactionId, so two directions built with the
   * same id compare equal.
   */
  private data class ActionPaymentsFragmentToPaymentDetailsFragment(
    public val transactionId: Int
  ) : NavDirections {
    /**
     * Resource id of the navigation graph action that leads from payments to payment details.
     */
    public override val actionId: Int = R.id.action_paymentsFragment_to_paymentDetailsFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changing one returned bundle does
        // not affect later reads.
        val result = Bundle()
        // The destination reads the id back under this exact key, so both sides must use the same
        // string.
        result.putInt("transactionId", this.transactionId)
        return result
      }
  }

  public companion object {
    public
        /**
         * For example, transactionId 42 yields directions whose arguments hold transactionId = 42
         * under the local action id.
         */
        fun actionPaymentsFragmentToPaymentDetailsFragment(transactionId: Int): NavDirections =
        ActionPaymentsFragmentToPaymentDetailsFragment(transactionId)

    /**
     * This and every factory below forward their arguments unchanged to the matching global action
     * in MainNavigationDirections.
     */
    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    public
        fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    public fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    public
        fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    public
        fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    public
        fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    public fun
        /**
         * popUpToAction defaults to null when the caller omits it.
         */
        actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * popUpToAction has no default here and must be passed, while description defaults to a single
     * space.
     */
    public fun actionGlobalProfileSplashFragment(
      popUpToAction: PopUpToAction?,
      description: String = " "
    ): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode, socialProfile and popUpToAction are required, and only refNumberForEdit may be
     * omitted, defaulting to null.
     */
    public fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
