/*
 * Builds the navigation actions available from the provider info screen. Two actions are local:
 * each is a private data class whose arguments Bundle is assembled from its fields when read. The
 * rest are global actions that only forward to MainNavigationDirections. Callers get every action
 * through the companion factories as plain NavDirections, so the concrete classes stay hidden.
 */
package com.dorrelio.android.mobileapp.view.tour.provider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import java.io.Serializable

/**
 * The private constructor prevents instances, so only the companion functions are used.
 */
class ProviderInfoFragmentDirections private constructor() {
  /**
   * As a data class it gets equality by id, type and webUrl, so two directions built with the same
   * values compare equal.
   */
  private data class ActionProviderInfoFragmentToReviewsFragment(
    val id: Long,
    val type: ListReviewType,
    val webUrl: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_providerInfoFragment_to_reviewsFragment

    /**
     * The Bundle is rebuilt on every read of arguments, so changes made to a returned Bundle are
     * not kept between reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        // How type is stored is chosen at run time from its class, checking Parcelable first and
        // then Serializable. If ListReviewType is neither, the exception is thrown when arguments
        // is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ListReviewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // webUrl may be null, and putString then stores the null under the key rather than leaving
        // the key out.
        result.putString("webUrl", this.webUrl)
        return result
      }
  }

  private data class ActionProviderInfoFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_providerInfoFragment_to_tourDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This makes the same Parcelable-then-Serializable choice as above, applied to
        // BaseListTour under the key "tour".
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putSerializable("tour", this.tour as Serializable)
        } else {
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cityName", this.cityName)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface. The two local actions wrap their arguments
   * in the private classes, and each global one passes its arguments unchanged to
   * MainNavigationDirections.
   */
  companion object {
    fun actionProviderInfoFragmentToReviewsFragment(
      id: Long,
      type: ListReviewType,
      webUrl: String?
    ): NavDirections = ActionProviderInfoFragmentToReviewsFragment(id, type, webUrl)

    fun actionProviderInfoFragmentToTourDetailsFragment(tour: BaseListTour,
        cityName: String): NavDirections = ActionProviderInfoFragmentToTourDetailsFragment(tour,
        cityName)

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
     * Parameters with defaults here, such as a null popUpToAction, let callers omit them, and the
     * defaults are filled in before delegating.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * popUpToAction has no default here and must be passed explicitly, while description defaults
     * to a single space.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " ")
        : NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction? = null,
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
