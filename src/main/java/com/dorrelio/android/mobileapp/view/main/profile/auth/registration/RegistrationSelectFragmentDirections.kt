/*
 * Builds the navigation directions used when leaving the registration selection screen. Two
 * private data classes each pair a fixed action id with a Bundle of arguments, and the companion's
 * factory functions are the only way to create them. Each time arguments is read, a new Bundle is
 * built, and each argument is stored as Parcelable or Serializable depending on its declared type.
 * The remaining companion functions hand off to MainNavigationDirections so that global actions
 * can be reached through this screen's directions as well.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration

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
 * The private constructor stops anyone creating an instance, so every direction comes from the
 * companion object.
 */
class RegistrationSelectFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal popUpToAction values are equal and share a hash
   * code.
   */
  private data class ActionRegistrationSelectFragmentToRegistrationEmailFragment(
    val popUpToAction: PopUpToAction?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_registrationSelectFragment_to_registrationEmailFragment

    /**
     * The check runs on the declared class PopUpToAction, not on the runtime value, so the same
     * branch is taken every time; a null popUpToAction is still written under its key, as a null
     * entry.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
        result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
        result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
      } else {
        // This is raised only when arguments is read, not when the directions object is created,
        // so a type that is neither Parcelable nor Serializable fails late, at navigation time.
        throw UnsupportedOperationException(PopUpToAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * refNumberForEdit defaults to null here, matching the default on the companion factory.
   */
  private data class ActionRegistrationSelectFragmentToSocialContinueFragment(
    val mode: VerificationMode,
    val socialProfile: SocialProfile,
    val popUpToAction: PopUpToAction?,
    val refNumberForEdit: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_registrationSelectFragment_to_socialContinueFragment

    /**
     * The keys written here must match the argument names the destination reads back; mode and
     * socialProfile are cast as non-null, while popUpToAction is cast as nullable.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(VerificationMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java)) {
        result.putParcelable("socialProfile", this.socialProfile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
        result.putSerializable("socialProfile", this.socialProfile as Serializable)
      } else {
        throw UnsupportedOperationException(SocialProfile::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
        result.putParcelable("popUpToAction", this.popUpToAction as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
        result.putSerializable("popUpToAction", this.popUpToAction as Serializable?)
      } else {
        throw UnsupportedOperationException(PopUpToAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The string is written without any type check, and a null refNumberForEdit is stored as a
      // null entry rather than left out.
      result.putString("refNumberForEdit", this.refNumberForEdit)
      return result
    }
  }

  /**
   * Each factory returns the NavDirections interface, so the private data classes never leak to
   * callers.
   */
  companion object {
    fun actionRegistrationSelectFragmentToRegistrationEmailFragment(popUpToAction: PopUpToAction?):
        NavDirections = ActionRegistrationSelectFragmentToRegistrationEmailFragment(popUpToAction)

    fun actionRegistrationSelectFragmentToSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
        ActionRegistrationSelectFragmentToSocialContinueFragment(mode, socialProfile, popUpToAction,
        refNumberForEdit)

    /**
     * This and the following global actions forward their arguments unchanged to
     * MainNavigationDirections and add no logic of their own.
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

    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * When no description is given, it defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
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
