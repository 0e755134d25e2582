/*
 * Builds the NavDirections objects that navigate away from the bookings screen. Each of the four
 * private data classes pairs an action id with a Bundle of its arguments. The companion factories
 * are the only way to create them, because both the classes and the outer constructor are private.
 * The other factories pass their arguments unchanged to MainNavigationDirections, and defaults
 * apply there as declared here. Being data classes, two directions with equal arguments compare
 * equal.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the class usable only through its companion factories.
 */
class MyBookingsFragmentDirections private constructor() {
  private data class ActionBookingFragmentToMyBookFragment(
    val refNumber: String
  ) : NavDirections {
    /**
     * This id has to match an action id in the navigation resources that NavController resolves
     * from the current destination.
     */
    override val actionId: Int = R.id.action_bookingFragment_to_myBookFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("refNumber", this@ActionBookingFragmentToMyBookFragment.refNumber)
      }
  }

  private data class ActionBookingFragmentToPostReviewFragment(
    val bookId: Long,
    val bookTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookingFragment_to_postReviewFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // For example, bookId 42 and bookTitle "Rome" give a Bundle with a long under "bookId" and
        // a string under "bookTitle".
        this.putLong("bookId", this@ActionBookingFragmentToPostReviewFragment.bookId)
        this.putString("bookTitle", this@ActionBookingFragmentToPostReviewFragment.bookTitle)
      }
  }

  private data class ActionMyBookingsFragmentToBookTipFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBookingsFragment_to_bookTipFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("refNumber", this@ActionMyBookingsFragmentToBookTipFragment.refNumber)
      }
  }

  private data class ActionMyBookingsFragmentToRunningTourFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_myBookingsFragment_to_runningTourFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        this.putString("refNumber", this@ActionMyBookingsFragmentToRunningTourFragment.refNumber)
      }
  }

  /**
   * Every factory returns the NavDirections interface, so callers never see the private classes.
   */
  companion object {
    public fun actionBookingFragmentToMyBookFragment(refNumber: String): NavDirections =
        ActionBookingFragmentToMyBookFragment(refNumber)

    public fun actionBookingFragmentToPostReviewFragment(bookId: Long, bookTitle: String):
        NavDirections = ActionBookingFragmentToPostReviewFragment(bookId, bookTitle)

    public fun actionMyBookingsFragmentToBookTipFragment(refNumber: String): NavDirections =
        ActionMyBookingsFragmentToBookTipFragment(refNumber)

    public fun actionMyBookingsFragmentToRunningTourFragment(refNumber: String): NavDirections =
        ActionMyBookingsFragmentToRunningTourFragment(refNumber)

    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    /**
     * Takes the same two arguments as actionBookingFragmentToPostReviewFragment, but the
     * directions come from MainNavigationDirections instead of a local class.
     */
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

    public
        /**
         * When popUpToAction is omitted, null is passed on as is.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    public
        /**
         * popUpToAction is required even though it may be null. description defaults to a single
         * space.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    public
        /**
         * Of the four arguments, only refNumberForEdit is optional.
         */
        fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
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
