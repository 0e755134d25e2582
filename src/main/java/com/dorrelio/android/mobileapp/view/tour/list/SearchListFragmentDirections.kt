/*
 * Builds the NavDirections objects used to leave the search list screen, each pairing a fixed R.id
 * action with the values the destination receives. Each private data class holds its arguments as
 * fields and packs them into a new Bundle under fixed string keys only when arguments is read, so
 * a packing failure surfaces at navigation time rather than at creation. The private constructor
 * leaves the companion object as the only entry point: its four local factories return the private
 * classes typed as NavDirections, and every global action is delegated unchanged to
 * MainNavigationDirections.
 */
package com.dorrelio.android.mobileapp.view.tour.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.dorrelio.android.mobileapp.view.tour.list.calendar.PickCalendarDates
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated and callers go through the
 * companion functions.
 */
class SearchListFragmentDirections private constructor() {
  /**
   * Carries the tour and a city name, and is written under the keys "tour" and "cityName".
   */
  private data class ActionSearchListFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_tourDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class BaseListTour, not on the runtime object, so
        // Parcelable wins whenever the type implements it, and Serializable is tried only
        // otherwise.
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putSerializable("tour", this.tour as Serializable)
        } else {
          // Thrown from the arguments getter, so a type that is neither Parcelable nor
          // Serializable still lets the action be created and fails only when its Bundle is
          // requested.
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The city name goes in as a plain string next to the tour, so no type check is needed.
        result.putString("cityName", this.cityName)
        return result
      }
  }

  /**
   * Carries a single value, the dates, written under the key "dates".
   */
  private data class ActionSearchListFragmentToPickDatesCalendarDialog(
    val dates: PickCalendarDates
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_pickDatesCalendarDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same type test as the tour action, applied to PickCalendarDates.
        if (Parcelable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
          result.putParcelable("dates", this.dates as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickCalendarDates::class.java)) {
          result.putSerializable("dates", this.dates as Serializable)
        } else {
          throw UnsupportedOperationException(PickCalendarDates::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionSearchListFragmentToFilterDialog(
    val filterParams: FilterParams,
    val categoriesRequired: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_filterDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FilterParams::class.java)) {
          result.putParcelable("filterParams", this.filterParams as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterParams::class.java)) {
          result.putSerializable("filterParams", this.filterParams as Serializable)
        } else {
          throw UnsupportedOperationException(FilterParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so the Bundle carries an explicit true or false for this
        // action.
        result.putBoolean("categoriesRequired", this.categoriesRequired)
        return result
      }
  }

  /**
   * Being a data class with an Array field, equality and hashCode compare the tours array by
   * reference, so two actions holding equal but separate arrays are not equal.
   */
  private data class ActionSearchListFragmentToShowOnMapFragment(
    val tours: Array<Tour>,
    val city: City
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchListFragment_to_showOnMapFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the city, the tours array has no Serializable fallback: the cast succeeds only if
        // Tour is a Parcelable type, otherwise reading arguments throws ClassCastException.
        result.putParcelableArray("tours", this.tours as Array<Parcelable>)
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
   * The first four factories build the private classes above; the rest return whatever
   * MainNavigationDirections produces for the same arguments.
   */
  companion object {
    fun actionSearchListFragmentToTourDetailsFragment(tour: BaseListTour, cityName: String):
        NavDirections = ActionSearchListFragmentToTourDetailsFragment(tour, cityName)

    fun actionSearchListFragmentToPickDatesCalendarDialog(dates: PickCalendarDates): NavDirections
        = ActionSearchListFragmentToPickDatesCalendarDialog(dates)

    /**
     * categoriesRequired defaults to true, matching the data class default.
     */
    fun actionSearchListFragmentToFilterDialog(filterParams: FilterParams, categoriesRequired: Boolean = true):
        NavDirections = ActionSearchListFragmentToFilterDialog(filterParams, categoriesRequired)

    fun actionSearchListFragmentToShowOnMapFragment(tours: Array<Tour>, city: City): NavDirections =
        ActionSearchListFragmentToShowOnMapFragment(tours, city)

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

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * popUpToAction defaults to null and is passed through as is.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so a plain call forwards two nulls.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * popUpToAction has no default and must be given, even if null, while description defaults to
     * a single space rather than an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * Only refNumberForEdit is optional, and the other three arguments are forwarded in the same
     * order.
     */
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
     * Takes no arguments and returns the shared global action unchanged.
     */
    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
