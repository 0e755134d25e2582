/*
 * Builds the NavDirections values that the running-tour screen passes to navigation to reach other
 * destinations. Each private data class pairs a fixed R.id action with a getter that packs its
 * constructor values into a Bundle, under the keys the target screen reads. Because the
 * constructor is private, callers get these objects only through the companion functions, which
 * return the NavDirections interface. Actions without arguments use ActionOnlyNavDirections. The
 * actionGlobal functions forward to MainNavigationDirections, so app-wide destinations are reached
 * through the same object.
 */
package com.dorrelio.android.mobileapp.view.tour.running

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
 * Never instantiated. Only the companion object's functions are used.
 */
class RunningTourFragmentDirections private constructor() {
  /**
   * As a data class, two instances built with the same bookId and bookTitle compare equal.
   */
  private data class ActionRunningTourFragmentToPostReviewFragment(
    val bookId: Long,
    val bookTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_runningTourFragment_to_postReviewFragment

    /**
     * The getter creates a new Bundle on every read, so changing a returned bundle does not affect
     * this object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // bookId is stored as a long and bookTitle as a string. The key names must match what the
        // destination reads.
        result.putLong("bookId", this.bookId)
        result.putString("bookTitle", this.bookTitle)
        return result
      }
  }

  private data class ActionRunningTourFragmentToBookTipFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_runningTourFragment_to_bookTipFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  /**
   * Carries the same refNumber argument as the book-tip action, but under a different action id.
   * Any difference in navigation behaviour comes from the resource that id points to, not from
   * this class.
   */
  private data class ActionRunningTourFragmentToBookTipFragmentInclusive(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_runningTourFragment_to_bookTipFragmentInclusive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  private data class ActionRunningTourFragmentToChatFragment(
    val refNumber: String
  ) : NavDirections {
    /**
     * Chat is reached with only the booking reference number.
     */
    override val actionId: Int = R.id.action_runningTourFragment_to_chatFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  companion object {
    /**
     * Uses this screen's local action id. The global variant below takes the same two arguments
     * but resolves to a different action.
     */
    fun actionRunningTourFragmentToPostReviewFragment(bookId: Long, bookTitle: String):
        NavDirections = ActionRunningTourFragmentToPostReviewFragment(bookId, bookTitle)

    fun actionRunningTourFragmentToBookTipFragment(refNumber: String): NavDirections =
        ActionRunningTourFragmentToBookTipFragment(refNumber)

    fun actionRunningTourFragmentToBookTipFragmentInclusive(refNumber: String): NavDirections =
        ActionRunningTourFragmentToBookTipFragmentInclusive(refNumber)

    /**
     * No arguments are attached, so the destination receives an empty argument bundle.
     */
    fun actionRunningTourFragmentToToursNearbyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_runningTourFragment_to_toursNearbyFragment)

    fun actionRunningTourFragmentToChatFragment(refNumber: String): NavDirections =
        ActionRunningTourFragmentToChatFragment(refNumber)

    /**
     * The global functions add nothing of their own. Each passes its arguments unchanged to
     * MainNavigationDirections.
     */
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
     * popUpToAction defaults to null when the caller omits it.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to a single space, not an empty string. popUpToAction has no default
     * and must be given, even as null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Only refNumberForEdit is optional here. mode, socialProfile and popUpToAction must all be
     * supplied.
     */
    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    /**
     * Both the URL and the title are required and are forwarded as given.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * Takes no arguments and forwards directly to the global update action.
     */
    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
