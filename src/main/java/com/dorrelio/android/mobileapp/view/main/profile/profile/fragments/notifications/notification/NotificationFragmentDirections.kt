/*
 * Creates the NavDirections for each route leaving the notification screen. Two local actions, to
 * the my-book and running-tour screens, are private data classes. Each pairs a fixed action id
 * with a Bundle holding "refNumber". The companion factories return these typed only as
 * NavDirections. The other factories pass their arguments unchanged to MainNavigationDirections,
 * so global actions can be reached through this class as well. These forwarding factories declare
 * their own defaults for optional parameters.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor prevents instances outside the class; callers use only the companion's
 * factories.
 */
class NotificationFragmentDirections private constructor() {
  /**
   * As a data class, two actions with the same refNumber compare equal.
   */
  private data class ActionNotificationFragmentToMyBookFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_notificationFragment_to_myBookFragment

    /**
     * A new Bundle is built on each read, so changes a caller makes to it never reach the action
     * or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  private data class ActionNotificationFragmentToRunningTourFragment(
    val refNumber: String
  ) : NavDirections {
    /**
     * Same shape as the my-book action; only the action id differs.
     */
    override val actionId: Int = R.id.action_notificationFragment_to_runningTourFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  companion object {
    /**
     * The NavDirections return type hides the private class, so callers see only actionId and
     * arguments.
     */
    fun actionNotificationFragmentToMyBookFragment(refNumber: String): NavDirections =
        ActionNotificationFragmentToMyBookFragment(refNumber)

    fun actionNotificationFragmentToRunningTourFragment(refNumber: String): NavDirections =
        ActionNotificationFragmentToRunningTourFragment(refNumber)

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
     * popUpToAction defaults to null, so callers may omit it.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null and are passed through in the same order.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to a single space, not an empty string. popUpToAction has no default
     * and must be supplied, though it may be null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Only refNumberForEdit is optional. mode, socialProfile and popUpToAction must always be
     * passed.
     */
    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
