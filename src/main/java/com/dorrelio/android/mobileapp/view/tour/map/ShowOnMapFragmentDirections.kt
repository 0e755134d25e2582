/*
 * Lists the navigation moves available from the map screen, each one as a NavDirections value that
 * a NavController can follow. Only the move to tour details is defined here, as a private data
 * class that carries a tour and a city name. Every other function hands its arguments unchanged to
 * the matching function in MainNavigationDirections. With a private constructor, the class is used
 * only through its companion functions.
 */
package com.dorrelio.android.mobileapp.view.tour.map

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
import java.io.Serializable

class ShowOnMapFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances are equal when tour and cityName match. Callers
   * see it only as the NavDirections returned by the factory below.
   */
  private data class ActionShowOnMapFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    /**
     * The destination is found through this action id in the navigation graph.
     */
    override val actionId: Int = R.id.action_showOnMapFragment_to_tourDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putSerializable("tour", this.tour as Serializable)
        } else {
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // cityName is non-null here, so the "cityName" entry always holds a String.
        result.putString("cityName", this.cityName)
        return result
      }
  }

  companion object {
    /**
     * The only way to create the private action. It returns it as a plain NavDirections.
     */
    fun actionShowOnMapFragmentToTourDetailsFragment(tour: BaseListTour, cityName: String):
        NavDirections = ActionShowOnMapFragmentToTourDetailsFragment(tour, cityName)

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
     * With no argument, popUpToAction is passed on as null.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections =
        MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * popUpToAction has no default and must be passed, even when it is null. description defaults
     * to a single space.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " ")
        : NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit has a default, null. mode, socialProfile and popUpToAction must be
     * given.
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
