/*
 * Builds the navigation directions used when leaving the live event details screen. Two private
 * data classes each pair an action id with an argument Bundle that is built only when read. The
 * companion object returns them as NavDirections. The other companion functions delegate to
 * MainNavigationDirections, so global actions can be reached through this same object.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class LiveEventDetailsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions with equal id, type and webUrl compare equal and
   * share a hash code.
   */
  private data class ActionLiveEventDetailsFragmentToReviewsFragment(
    public val id: Long,
    public val type: ListReviewType,
    public val webUrl: String?
  ) : NavDirections {
    /**
     * The action id is fixed per class and does not depend on the constructor values.
     */
    public override val actionId: Int = R.id.action_liveEventDetailsFragment_to_reviewsFragment

    /**
     * Each read builds a new Bundle, so changes made to a returned Bundle never reach later reads.
     * The keys "id", "type" and "webUrl" must match the argument names the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // The storage form is chosen by checking the class at run time. A Parcelable type is
        // stored with putParcelable, otherwise a Serializable type with putSerializable. Any other
        // type throws when arguments is read, not when the direction is constructed. A Kotlin enum
        // falls in the Serializable branch, since every enum extends java.lang.Enum.
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ListReviewType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null webUrl is still written, as a null value under the "webUrl" key.
        result.putString("webUrl", this.webUrl)
        return result
      }
  }

  /**
   * This class holds only a BookData, so its equality depends entirely on how BookData defines
   * equality.
   */
  private data class ActionLiveEventDetailsFragmentToSelectedTourDialog(
    public val bookData: BookData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_liveEventDetailsFragment_to_selectedTourDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable check as for the review type decides how bookData
        // is stored under the "bookData" key.
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putParcelable("bookData", this.bookData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putSerializable("bookData", this.bookData as Serializable)
        } else {
          throw UnsupportedOperationException(BookData::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Callers obtain every direction through these functions. The two private classes are visible
   * outside only as NavDirections.
   */
  public companion object {
    public
        fun actionLiveEventDetailsFragmentToReviewsFragment(id: Long, type: ListReviewType,
        webUrl: String?): NavDirections = ActionLiveEventDetailsFragmentToReviewsFragment(id, type,
        webUrl)

    public fun actionLiveEventDetailsFragmentToSelectedTourDialog(bookData: BookData):
        NavDirections = ActionLiveEventDetailsFragmentToSelectedTourDialog(bookData)

    public fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    public fun
        actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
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

    /**
     * When popUpToAction is omitted, null is passed on to the global action.
     */
    public fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    public fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * Unlike popUpToAction, description has a default, which is a single space.
     */
    public fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
        " "): NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Only refNumberForEdit is optional here. The mode, profile and popUpToAction must always be
     * given.
     */
    public fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction,
        refNumberForEdit)

    public fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    public fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * This takes no arguments and only forwards to the global update action.
     */
    public fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
