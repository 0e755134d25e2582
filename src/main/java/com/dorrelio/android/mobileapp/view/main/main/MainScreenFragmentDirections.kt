/*
 * Builds the navigation actions that lead away from the main screen, each pairing an action id
 * with an argument Bundle. Two screen-specific actions are private data classes that pack their
 * typed arguments into a Bundle under fixed keys. The other functions pass their arguments
 * straight to MainNavigationDirections, so global actions can be reached through this class too.
 * The argument Bundle is built again each time it is read, so a type that cannot be stored fails
 * at that read rather than when the action is created.
 */
package com.dorrelio.android.mobileapp.view.main.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers use only the companion
 * functions.
 */
class MainScreenFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id and supplies an empty argument Bundle,
     * because this destination takes no arguments.
     */
    fun actionMainScreenFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainScreenFragment_to_searchFragment)

    /**
     * The private action class stores the city under the Bundle key "city".
     */
    fun actionMainScreenFragmentToSearchListFragment(city: City): NavDirections =
        ActionMainScreenFragmentToSearchListFragment(city)

    /**
     * The tour is stored under "tour" and the city name under "cityName"; both are required, and
     * neither has a default.
     */
    fun actionMainScreenFragmentToTourDetailsFragment(tour: BaseListTour,
        cityName: String): NavDirections = ActionMainScreenFragmentToTourDetailsFragment(tour,
        cityName)

    /**
     * Every function from here on forwards its arguments unchanged to MainNavigationDirections and
     * returns that result.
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
     * Callers may omit popUpToAction; null is then forwarded.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
        = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * When omitted, description defaults to a one-space string rather than an empty one.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String = " "):
        NavDirections = MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * Mode, profile and popUpToAction must be passed; only refNumberForEdit may be left out and
     * then forwards null.
     */
    fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile, popUpToAction,
        refNumberForEdit)

    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }

  /**
   * Being a data class, two instances with equal cities are equal, and their actionId is the same.
   */
  private data class ActionMainScreenFragmentToSearchListFragment(
    val city: City
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainScreenFragment_to_searchListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // City is tested at runtime: Parcelable wins if it implements both interfaces,
        // Serializable is used otherwise, and if it implements neither, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(City::class.java)) {
          result.putParcelable("city", this.city as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(City::class.java)) {
          result.putSerializable("city", this.city as Serializable)
        } else {
          throw UnsupportedOperationException(City::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Equality covers both the tour and the city name.
   */
  private data class ActionMainScreenFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainScreenFragment_to_tourDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable test as for City, applied to BaseListTour; the
        // throw happens before cityName is added.
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putSerializable("tour", this.tour as Serializable)
        } else {
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A String needs no type test, so it is put directly.
        result.putString("cityName", this.cityName)
        return result
      }
  }
}
