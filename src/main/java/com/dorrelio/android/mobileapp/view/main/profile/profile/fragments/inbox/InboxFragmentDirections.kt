/*
 * Builds the navigation actions that start from the inbox screen, each returned as a NavDirections
 * that pairs an action id with a Bundle of arguments. Two private data classes cover the inbox's
 * own moves to chat and to notifications, and the companion's factory functions are the only way
 * to get them. The remaining factories hand their parameters unchanged to
 * MainNavigationDirections, so the inbox can use the shared global actions through the same type.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.inbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor leaves the companion's functions as the only entry point.
 */
class InboxFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same refNumber are equal.
   */
  private data class ActionInboxFragmentToChatFragment(
    public val refNumber: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_inboxFragment_to_chatFragment

    /**
     * Each read builds a fresh Bundle, so a caller that changes the returned one does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is what a destination reading this argument must ask for.
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  /**
   * Carries a booking id and a type string, both required.
   */
  private data class ActionInboxFragmentToNotificationFragment(
    public val bookingId: Long,
    public val type: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_inboxFragment_to_notificationFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Long is stored as is, so 0 or a negative id is passed through without any check.
        result.putLong("bookingId", this.bookingId)
        result.putString("type", this.type)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections rather than the private class, which keeps callers tied
     * only to actionId and arguments.
     */
    public fun actionInboxFragmentToChatFragment(refNumber: String): NavDirections =
        ActionInboxFragmentToChatFragment(refNumber)

    public fun actionInboxFragmentToNotificationFragment(bookingId: Long, type: String):
        NavDirections = ActionInboxFragmentToNotificationFragment(bookingId, type)

    /**
     * The global factories add no logic and forward their arguments in the same order.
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

    public
        /**
         * Omitting popUpToAction passes null on to the shared action.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * The default description is a single space, not an empty string, and popUpToAction has no
     * default, so it must be given, even if only as null.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    public fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile, popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
