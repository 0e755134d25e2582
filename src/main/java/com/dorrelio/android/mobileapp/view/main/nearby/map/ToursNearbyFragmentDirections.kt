/*
 * Builds the navigation actions that lead away from the nearby-tours map screen. The companion's
 * factory functions either wrap their arguments in one of the private action classes below or hand
 * off to MainNavigationDirections for the global actions. Each private class pairs a fixed action
 * id with an argument Bundle that is rebuilt every time `arguments` is read. The bundle keys must
 * match the argument names the destination reads back.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyTour
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import java.io.Serializable

/**
 * The private constructor stops instances from being created, so callers use only the companion's
 * functions.
 */
class ToursNearbyFragmentDirections private constructor() {
  companion object {
    /**
     * `categoriesRequired` defaults to true and goes into the bundle unchanged, so callers that
     * leave it out get true at the filter dialog.
     */
    fun actionToursNearbyFragmentToFilterDialog(
      filterParams: FilterParams,
      categoriesRequired: Boolean = true
    ): NavDirections =
      ActionToursNearbyFragmentToFilterDialog(filterParams, categoriesRequired)

    /**
     * Takes the same arguments as actionToursNearbyFragmentToTourDetailsFragment and builds the
     * same bundle; only the action id differs, so the choice of function alone picks the
     * destination.
     */
    fun actionToursNearbyFragmentToTourNearbyDetailsFragment(
      tour: BaseListTour,
      cityName: String
    ): NavDirections = ActionToursNearbyFragmentToTourNearbyDetailsFragment(tour, cityName)

    fun actionToursNearbyFragmentToTourDetailsFragment(tour: BaseListTour, cityName: String):
        NavDirections = ActionToursNearbyFragmentToTourDetailsFragment(tour, cityName)

    /**
     * The running-tour destination gets only the `refNumber` string, with no type check needed.
     */
    fun actionToursNearbyFragmentToRunningTourFragment(refNumber: String): NavDirections =
      ActionToursNearbyFragmentToRunningTourFragment(refNumber)

    /**
     * Unlike the two tour-details actions, this one takes a NearbyTour, so the live-event screen
     * gets the nearby model under the same `tour` key.
     */
    fun actionToursNearbyFragmentToLiveEventDetailsFragment(
      tour: NearbyTour,
      cityName: String
    ): NavDirections = ActionToursNearbyFragmentToLiveEventDetailsFragment(tour, cityName)

    /**
     * The global actions from here to the end of the companion add nothing of their own; they
     * return whatever MainNavigationDirections builds, including its action ids and argument
     * handling.
     */
    fun actionGlobalContactUsFragment(): NavDirections = MainNavigationDirections.actionGlobalContactUsFragment()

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

    fun actionGlobalProfileFragment(): NavDirections = MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * A null popUpToAction is passed through unchanged, as are the null defaults in the login and
     * social-continue actions below.
     */
    fun actionGlobalRegistrationSelectFragment(
      popUpToAction: PopUpToAction? = null
    ): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
  description: String = " "): NavDirections =
      MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode, socialProfile,
        popUpToAction, refNumberForEdit)

    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
      MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
      MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    fun actionGlobalUpdateNavigation(): NavDirections = MainNavigationDirections.actionGlobalUpdateNavigation()
  }

  /**
   * Being a data class, two instances with equal filterParams and categoriesRequired compare equal
   * and share one hash code.
   */
  private data class ActionToursNearbyFragmentToFilterDialog(
    val filterParams: FilterParams,
    val categoriesRequired: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_toursNearbyFragment_to_filterDialog

    /**
     * The type check runs on the declared class FilterParams, not on the runtime object.
     * Parcelable is tried before Serializable, so a type that implements both is stored as
     * Parcelable. If it implements neither, the exception is thrown when `arguments` is read, not
     * when the action is created.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FilterParams::class.java)) {
        result.putParcelable("filterParams", filterParams as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
        result.putSerializable("filterParams", filterParams as Serializable)
      } else {
        throw UnsupportedOperationException(FilterParams::class.java.name +
  " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("categoriesRequired", this.categoriesRequired)
      return result
    }
  }

  /**
   * Uses the same Parcelable-then-Serializable check as the filter action, here applied to
   * BaseListTour under the `tour` key, with `cityName` stored as a string.
   */
  private data class ActionToursNearbyFragmentToTourNearbyDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_toursNearbyFragment_to_tourNearbyDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putParcelable("tour", tour as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putSerializable("tour", tour as Serializable)
      } else {
        throw UnsupportedOperationException(BaseListTour::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("cityName", this.cityName)
      return result
    }
  }

  private data class ActionToursNearbyFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_toursNearbyFragment_to_tourDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putParcelable("tour", tour as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putSerializable("tour", tour as Serializable)
      } else {
        throw UnsupportedOperationException(BaseListTour::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("cityName", this.cityName)
      return result
    }
  }

  /**
   * With only a string argument, this bundle has no branch that can throw.
   */
  private data class ActionToursNearbyFragmentToRunningTourFragment(
    val refNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_toursNearbyFragment_to_runningTourFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("refNumber", this.refNumber)
      return result
    }
  }

  /**
   * The serialization check here tests NearbyTour rather than BaseListTour, so whether this action
   * can throw depends on NearbyTour's own interfaces.
   */
  private data class ActionToursNearbyFragmentToLiveEventDetailsFragment(
    val tour: NearbyTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_toursNearbyFragment_to_liveEventDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(NearbyTour::class.java)) {
        result.putParcelable("tour", tour as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NearbyTour::class.java)) {
        result.putSerializable("tour", tour as Serializable)
      } else {
        throw UnsupportedOperationException(NearbyTour::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("cityName", this.cityName)
      return result
    }
  }
}
