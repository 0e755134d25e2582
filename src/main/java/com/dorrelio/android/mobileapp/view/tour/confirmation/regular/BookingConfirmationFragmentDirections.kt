/*
 * Holds the navigation actions that leave the booking confirmation screen, each one an object that
 * pairs an action id with an argument Bundle. The three local actions are private data classes,
 * and each turns its fields into Bundle entries whenever `arguments` is read. The companion object
 * is the only public entry point. Its global actions hand off to MainNavigationDirections, so a
 * caller can reach every action from this screen through one object.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.regular

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

/**
 * The private constructor means no instance can be created; callers use only the companion
 * functions.
 */
class BookingConfirmationFragmentDirections private constructor() {
  /**
   * Opens the provider info screen and passes the provider id as a Long.
   */
  private data class ActionBookingConfirmationFragmentToProviderInfoFragment(
    val providerId: Long
  ) : NavDirections {
    /**
     * This id must match an action declared from the booking confirmation destination, or
     * navigating with it fails.
     */
    override val actionId: Int = R.id.action_bookingConfirmationFragment_to_providerInfoFragment

    /**
     * A new Bundle is built on every read, so changing it does not change this object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("providerId", this.providerId)
        return result
      }
  }

  /**
   * Opens the details screen with the whole booking and its reference number, which is the screen
   * ConfirmationDetailsFragment reads its arguments from.
   */
  private data class ActionBookingConfirmationFragmentToConfirmationDetailsFragment(
    val bookData: BookData,
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_bookingConfirmationFragment_to_confirmationDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the BookData class when the Bundle is built, not when the object
        // is created. Parcelable is tried first and Serializable second. A type that is neither
        // throws UnsupportedOperationException only when `arguments` is first read.
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putParcelable("bookData", this.bookData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putSerializable("bookData", this.bookData as Serializable)
        } else {
          throw UnsupportedOperationException(BookData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys "bookData" and "refNumber" must match the argument names the target destination
        // declares.
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  /**
   * Opens the single-booking screen using only the reference number.
   */
  private data class ActionBookingConfirmationFragmentToMyBookFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_bookingConfirmationFragment_to_myBookFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  /**
   * Local actions build the private classes above. The rest pass straight through to
   * MainNavigationDirections with the same parameters and defaults.
   */
  companion object {
    fun actionBookingConfirmationFragmentToProviderInfoFragment(providerId: Long): NavDirections =
        ActionBookingConfirmationFragmentToProviderInfoFragment(providerId)

    fun actionBookingConfirmationFragmentToConfirmationDetailsFragment(bookData: BookData,
        refNumber: String): NavDirections =
        ActionBookingConfirmationFragmentToConfirmationDetailsFragment(bookData, refNumber)

    fun actionBookingConfirmationFragmentToMyBookFragment(refNumber: String): NavDirections =
        ActionBookingConfirmationFragmentToMyBookFragment(refNumber)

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
     * When popUpToAction is null, it is passed on as null; nothing is added here.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the login and registration actions, popUpToAction has no default here and must be
     * given. The description defaults to a single space.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    fun actionGlobalSocialContinueFragment(mode: VerificationMode,
        socialProfile: SocialProfile, popUpToAction: PopUpToAction?,
        refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
