/*
 * Builds the navigation requests for the app's global actions. Each companion function pairs an
 * action id from R.id with a private data class that holds the typed arguments. That class turns
 * them into a Bundle when the Navigation library reads its arguments property during navigate.
 * Actions without arguments use ActionOnlyNavDirections, and one action is built by
 * SplashNavigationDirections. Object arguments are stored as Parcelable or Serializable, chosen by
 * a runtime check on their declared class, so the Bundle keys here must match what each
 * destination reads.
 */
package com.dorrelio.android.mobileapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

/**
 * The private constructor means the class is never created; callers use only the companion
 * functions, which return the NavDirections interface and hide the concrete classes.
 */
class MainNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalContactUsFragment(): androidx.navigation.NavDirections =
        ActionOnlyNavDirections(R.id.action_global_contactUsFragment)

    /**
     * Both values go into the Bundle, under the keys bookId (as a long) and bookTitle.
     */
    public fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        ActionGlobalPostReviewFragment(bookId, bookTitle)

    public fun actionGlobalChatFragment(refNumber: String): NavDirections =
        ActionGlobalChatFragment(refNumber)

    public fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        ActionGlobalSelectedTourDialog(bookData)

    public fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        ActionGlobalBookTipFragment(refNumber)

    /**
     * The array becomes the only entry of the Bundle, under the key options.
     */
    public fun actionGlobalOptionsListBottomDialog(options: Array<String>):
        NavDirections = ActionGlobalOptionsListBottomDialog(options)

    public fun actionGlobalProfileFragment(): androidx.navigation.NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profileFragment)

    /**
     * With the default of null, a null popUpToAction is still written under its key, so the
     * destination finds the key present with no value.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = ActionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null,
        refNumberForEdit: String? = null): NavDirections =
        ActionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the other popUpToAction parameters, this one has no default and must be passed, even
     * as null. The description defaults to a single space, and the data class repeats that same
     * default.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String
        = " "): NavDirections = ActionGlobalProfileSplashFragment(popUpToAction, description)

    public fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections =
        ActionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction, refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        ActionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        ActionGlobalToMyBookFragment(refNumber)

    /**
     * This function builds no direction of its own and returns whatever SplashNavigationDirections
     * gives for its action of the same name.
     */
    public fun actionGlobalUpdateNavigation(): NavDirections =
        SplashNavigationDirections.actionGlobalUpdateNavigation()

  }

  /**
   * As a data class it gets equals and hashCode over bookId and bookTitle, so two directions built
   * with the same values compare equal.
   */
  private data class ActionGlobalPostReviewFragment(
    val bookId: Long,
    val bookTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_postReviewFragment

    /**
     * This is a getter with no backing field, so every read builds a fresh Bundle from the current
     * property values.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putLong("bookId", this@ActionGlobalPostReviewFragment.bookId)
        putString("bookTitle", this@ActionGlobalPostReviewFragment.bookTitle)
      }
  }

  private data class ActionGlobalChatFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_chatFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("refNumber", this@ActionGlobalChatFragment.refNumber)
      }
  }

  private data class ActionGlobalSelectedTourDialog(
    val bookData: BookData
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_selectedTourDialog

    override val arguments: Bundle
      get() = Bundle().apply {
        // isAssignableFrom tests the declared class BookData, not the runtime object, so every
        // instance takes the same branch: putParcelable if BookData implements Parcelable,
        // otherwise putSerializable if it implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
          putParcelable("bookData", this@ActionGlobalSelectedTourDialog.bookData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          putSerializable("bookData", this@ActionGlobalSelectedTourDialog.bookData as Serializable)
        } else {
          // This is thrown from the arguments getter, so a BookData that is neither type fails
          // when navigation reads the arguments, not when the direction is created.
          throw UnsupportedOperationException(BookData::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalBookTipFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_bookTipFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("refNumber", this@ActionGlobalBookTipFragment.refNumber)
      }
  }

  private data class ActionGlobalOptionsListBottomDialog(
    val options: Array<String>
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_optionsListBottomDialog

    override val arguments: Bundle
      get() {
        // The Bundle is built with plain statements here rather than apply, but the result is the
        // same: a single options entry.
        val result = Bundle()
        result.putStringArray("options", this.options)
        return result
      }
  }

  private data class ActionGlobalRegistrationSelectFragment(
    val popUpToAction: PopUpToAction? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_registrationSelectFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // This check has no else branch, so if PopUpToAction were neither Parcelable nor
        // Serializable, the popUpToAction key would just be left out and nothing would be thrown.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putParcelable("popUpToAction", this@ActionGlobalRegistrationSelectFragment.popUpToAction)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putSerializable("popUpToAction",
              this@ActionGlobalRegistrationSelectFragment.popUpToAction as Serializable?)
        }
      }
  }

  private data class ActionGlobalLoginFragment(
    val popUpToAction: PopUpToAction? = null,
    val refNumberForEdit: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_loginFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // The check here matches the registration action: Parcelable first, then Serializable,
        // with no exception when neither applies.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putParcelable("popUpToAction", this@ActionGlobalLoginFragment.popUpToAction)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putSerializable("popUpToAction",
              this@ActionGlobalLoginFragment.popUpToAction as Serializable?)
        }
        // refNumberForEdit is nullable, so putString may store a null under this key.
        putString("refNumberForEdit", this@ActionGlobalLoginFragment.refNumberForEdit)
      }
  }

  private data class ActionGlobalProfileSplashFragment(
    val popUpToAction: PopUpToAction?,
    val description: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_profileSplashFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // Here popUpToAction is cast to Parcelable? so that null passes the cast and is stored as
        // a null entry.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putParcelable("popUpToAction", this@ActionGlobalProfileSplashFragment.popUpToAction as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putSerializable("popUpToAction",
              this@ActionGlobalProfileSplashFragment.popUpToAction as Serializable?)
        } else {
          // Unlike the registration and login actions, this one throws when PopUpToAction is
          // neither Parcelable nor Serializable.
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("description", this@ActionGlobalProfileSplashFragment.description)
      }
  }

  private data class ActionGlobalSocialContinueFragment(
    val mode: VerificationMode,
    val socialProfile: SocialProfile,
    val popUpToAction: PopUpToAction?,
    val refNumberForEdit: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_socialContinueFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // The mode, socialProfile and popUpToAction arguments are each checked on their own, in
        // this order. The first type that is neither Parcelable nor Serializable throws, and the
        // partly filled Bundle is dropped.
        if (Parcelable::class.java.isAssignableFrom(VerificationMode::class.java)) {
          putParcelable("mode", this@ActionGlobalSocialContinueFragment.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationMode::class.java)) {
          putSerializable("mode", this@ActionGlobalSocialContinueFragment.mode as Serializable)
        } else {
          throw UnsupportedOperationException(VerificationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // socialProfile is non-null, so the cast is to a non-null Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(SocialProfile::class.java)) {
          putParcelable("socialProfile", this@ActionGlobalSocialContinueFragment.socialProfile as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SocialProfile::class.java)) {
          putSerializable("socialProfile",
              this@ActionGlobalSocialContinueFragment.socialProfile as Serializable)
        } else {
          throw UnsupportedOperationException(SocialProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // popUpToAction is cast to a nullable type, so a null value is stored instead of failing
        // the cast.
        if (Parcelable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putParcelable("popUpToAction", this@ActionGlobalSocialContinueFragment.popUpToAction as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PopUpToAction::class.java)) {
          putSerializable("popUpToAction",
              this@ActionGlobalSocialContinueFragment.popUpToAction as Serializable?)
        } else {
          throw UnsupportedOperationException(PopUpToAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is written last, after all three type checks have passed, and may be null.
        putString("refNumberForEdit", this@ActionGlobalSocialContinueFragment.refNumberForEdit)
      }
  }

  private data class ActionGlobalWebViewFragment(
    val webUrl: String,
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_webViewFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        // Both strings are non-null and are stored under the keys webUrl and title.
        putString("webUrl", this@ActionGlobalWebViewFragment.webUrl)
        putString("title", this@ActionGlobalWebViewFragment.title)
      }
  }

  private data class ActionGlobalToMyBookFragment(
    val refNumber: String
  ) : NavDirections {
    /**
     * The argument key refNumber is the same one used by the chat and book-tip actions, but each
     * is sent with its own action id.
     */
    override val actionId: Int = R.id.action_global_to_myBookFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("refNumber", this@ActionGlobalToMyBookFragment.refNumber)
      }
  }
}
