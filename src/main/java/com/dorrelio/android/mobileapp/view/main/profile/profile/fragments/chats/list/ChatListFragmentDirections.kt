/*
 * Supplies the chat list screen's navigation actions as NavDirections objects. The class cannot be
 * instantiated, so callers use the companion factories. Every factory except
 * actionChatListFragmentToChatFragment passes its arguments unchanged to the matching global
 * action in MainNavigationDirections, so those destinations and argument keys are defined there.
 * The remaining factory builds the local action to the chat screen from a private data class.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

class ChatListFragmentDirections private constructor() {
  /**
   * Private, so it can only be obtained through actionChatListFragmentToChatFragment; because it
   * is a data class, two instances with the same refNumber compare equal.
   */
  private data class ActionChatListFragmentToChatFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_chatListFragment_to_chatFragment

    /**
     * Builds a new Bundle on every read, and the "refNumber" key must match the argument name that
     * the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("refNumber", this.refNumber)
        return result
      }
  }

  companion object {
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
     * The default nulls here and in the login and social-continue factories are passed to the
     * global action unchanged.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to a single space rather than an empty string, and that value is
     * forwarded as given.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
                                          " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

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

    /**
     * The only factory built here rather than delegated; its action id is
     * R.id.action_chatListFragment_to_chatFragment.
     */
    fun actionChatListFragmentToChatFragment(refNumber: String): NavDirections =
        ActionChatListFragmentToChatFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
