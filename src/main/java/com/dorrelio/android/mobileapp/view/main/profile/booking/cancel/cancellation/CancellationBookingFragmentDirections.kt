/*
 * Builds the navigation requests that can be issued from the booking-cancellation screen. Only two
 * actions are specific to this screen: one leads to the thanks screen and carries no data, and the
 * other leads to late cancellation and passes a booking reference. Every other function forwards
 * its arguments unchanged to MainNavigationDirections, so the app-wide actions can be reached
 * through this same entry point. Callers pass the returned NavDirections to a navigation
 * controller.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.cancellation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor prevents instances, so callers always go through the companion
 * functions.
 */
class CancellationBookingFragmentDirections private constructor() {
  /**
   * The booking reference is this action's only argument; as a data class, two requests with the
   * same refNumber compare equal.
   */
  private data class ActionCancellationBookingFragmentToLateCancellationFragment(
    public val refNumber: String
  ) : NavDirections {
    /**
     * This is the id the navigation controller looks up in the graph to find the late-cancellation
     * destination.
     */
    public override val actionId: Int =
        R.id.action_cancellationBookingFragment_to_lateCancellationFragment

    /**
     * A new Bundle is built on each read; the "refNumber" key must match the argument name
     * declared for the destination, or the value will not be found there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument bundle, since the
     * thanks screen needs no input.
     */
    public fun actionCancellationBookingFragmentToCancelBookingThanksFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cancellationBookingFragment_to_cancelBookingThanksFragment)

    /**
     * The private class is returned as plain NavDirections, so callers cannot depend on its
     * concrete type.
     */
    public fun actionCancellationBookingFragmentToLateCancellationFragment(refNumber: String):
        NavDirections =
        ActionCancellationBookingFragmentToLateCancellationFragment(refNumber)

    /**
     * This function and every one after it delegate directly to MainNavigationDirections; any
     * default values repeated here take effect when the caller leaves those parameters out.
     */
    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    public fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    public fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    public fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    public fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    public fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction
        )

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit:
        String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Here popUpToAction has no default, unlike the registration and login actions, and
     * description defaults to a single space rather than an empty string.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String
        = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit is optional; mode, socialProfile and popUpToAction must always be
     * supplied.
     */
    public fun actionGlobalSocialContinueFragment(
      
      mode: VerificationMode,
      
      socialProfile: SocialProfile,
      
      popUpToAction: PopUpToAction?,
      
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
