/*
 * Builds the navigation requests that the profile splash screen can fire, each one a NavDirections
 * that pairs an action id with an argument Bundle. The two actions local to this screen, to login
 * and to registration selection, are private data classes that put their fields into a Bundle each
 * time arguments is read. The companion object is the only way in: its first two methods build
 * those local actions, and the rest pass their arguments straight to MainNavigationDirections for
 * the global actions. Callers therefore reach every route from this screen through one class.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.splash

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
 * The private constructor leaves the companion factory methods as the only entry point.
 */
class ProfileSplashFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same popUpToAction and refNumberForEdit are equal.
   * Both fields default to null.
   */
  private data class ActionProfileSplashFragmentToLoginFragment(
    public val popUpToAction: PopUpToAction? = null,
    public val refNumberForEdit: String? = null,
  ) : NavDirections {
    /**
     * The resource id of the action in the navigation graph that leads to the login screen.
     */
    public override val actionId: Int = R.id.action_profileSplashFragment_to_loginFragment

    /**
     * The casts are checked at runtime by the type test below, so the warning is silenced rather
     * than acted on.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The put method depends on the type PopUpToAction implements: Parcelable is tried first,
        // then Serializable. If it implements neither, the key is left out of the Bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
        }
        // This key is always written, even when the value is null, so the destination finds it in
        // the Bundle either way.
        result.putString("refNumberForEdit", this.refNumberForEdit)
        return result
      }
  }

  /**
   * Works like the login action but carries only popUpToAction, so its Bundle holds at most one
   * key.
   */
  private data class ActionProfileSplashFragmentToRegistrationSelectFragment(
    public val popUpToAction: PopUpToAction? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_profileSplashFragment_to_registrationSelectFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice as the login action. A null
        // popUpToAction is still stored under the key whenever a branch matches.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
        }
        return result
      }
  }

  /**
   * Factory methods that callers use to get a NavDirections for navigate. The results are compared
   * by value, because the local actions are data classes.
   */
  public companion object {
    public fun actionProfileSplashFragmentToLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null,
    ): NavDirections = ActionProfileSplashFragmentToLoginFragment(popUpToAction, refNumberForEdit)

    public fun actionProfileSplashFragmentToRegistrationSelectFragment(popUpToAction: PopUpToAction?
        = null): NavDirections =
        ActionProfileSplashFragmentToRegistrationSelectFragment(popUpToAction)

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
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit:
        String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * Here popUpToAction has no default, so every caller must pass it, even if only as null.
     * description defaults to a single space, not an empty string.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String
        = " "): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode and socialProfile are required. Only refNumberForEdit may be left out, in which case it
     * is null.
     */
    public fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * Carries no arguments and only forwards the global action.
     */
    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
