/*
 * Builds NavDirections for navigating away from the nearby tour detail destination. Two actions
 * are local: each private data class pairs a fixed R.id action id with a Bundle that is rebuilt on
 * every read of arguments, and only the companion functions create them. The other companion
 * functions pass their arguments unchanged to MainNavigationDirections, exposing its global
 * actions from here. The outer class cannot be instantiated, since its constructor is private.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.detail.tour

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

class TourNearbyDetailsFragmentDirections private constructor() {
  /**
   * BookData goes under the key "bookData", as a Parcelable in preference to a Serializable; a
   * BookData implementing neither makes each read of arguments throw
   * UnsupportedOperationException.
   */
  private data class ActionTourNearbyDetailsToSelectedTourDialog(
    val bookData: BookData
  ) : NavDirections {
    override val actionId: Int = R.id.action_tourNearbyDetails_to_selectedTourDialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putParcelable("bookData", this.bookData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookData::class.java)) {
          result.putSerializable("bookData", this.bookData as Serializable)
        } else {
          throw UnsupportedOperationException(BookData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Of its three values, only type needs the Parcelable or Serializable check.
   */
  private data class ActionTourNearbyDetailsToReviewsFragment(
    val id: Long,
    val type: ListReviewType,
    val webUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_tourNearbyDetails_to_reviewsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // id is a primitive long, so it is stored with no type check.
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ListReviewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null webUrl is stored as an explicit null entry, so the "webUrl" key is present even
        // when there is no URL.
        result.putString("webUrl", this.webUrl)
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers see only actionId and arguments and never the
     * private class.
     */
    fun actionTourNearbyDetailsToSelectedTourDialog(bookData: BookData): NavDirections =
        ActionTourNearbyDetailsToSelectedTourDialog(bookData)

    fun actionTourNearbyDetailsToReviewsFragment(
      id: Long,
      type: ListReviewType,
      webUrl: String?
    ): NavDirections = ActionTourNearbyDetailsToReviewsFragment(id, type, webUrl)

    /**
     * From here on, each function forwards its arguments unchanged to MainNavigationDirections, so
     * argument handling comes from there apart from the defaults declared in this file.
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
     * popUpToAction defaults to null, so callers may leave it out.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to a single space rather than an empty string, and popUpToAction has no
     * default, so it must be passed even when it is null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
        " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit has a default, so mode, socialProfile and popUpToAction must always be
     * passed.
     */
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
