/*
 * Provides factory functions for every navigation action that starts from the tour details screen.
 * Each action is a private data class that implements NavDirections: it pairs a fixed action id
 * with an argument Bundle built from its constructor values. Local actions pack their own
 * arguments, while the global actions pass straight through to MainNavigationDirections. Callers
 * see only the NavDirections interface that the companion functions return. Because the holders
 * are data classes, two actions with equal arguments compare as equal.
 */
package com.dorrelio.android.mobileapp.view.tour.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.MonthCalendarInitData
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import java.io.Serializable
import org.joda.time.DateTime

/**
 * The private constructor means there are no instances; all access goes through the companion
 * object.
 */
class TourDetailsFragmentDirections private constructor() {
  /**
   * Opens the month calendar dialog for a tour. Only date may be null.
   */
  private data class ActionTourDetailsFragmentToCalendarMonthDialog(
    val tour: BaseListTour,
    val cityName: String,
    val initData: MonthCalendarInitData,
    val date: DateTime?
  ) : NavDirections {
    /**
     * Every instance of this class gets the same id, so the destination depends only on the class
     * chosen, not on the argument values.
     */
    override val actionId: Int =
        R.id.action_tourDetailsFragment_to_calendarMonthDialog

    /**
     * A new Bundle is built each time this getter is read, so changes made to a returned Bundle
     * never affect later reads.
     */
    override val arguments: Bundle
      /**
       * The compiler cannot prove these casts valid from the declared types, so the warning is
       * suppressed. The isAssignableFrom checks pick only the branch whose cast the class
       * supports.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The test runs on the declared class BaseListTour, not on the runtime object. The same
        // branch is therefore taken for every tour passed in.
        if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putParcelable("tour", this.tour as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
          result.putSerializable("tour", this.tour as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is created. A bad type only
          // shows up at navigation time.
          throw UnsupportedOperationException(BaseListTour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Keys are plain strings, so the receiving side must read each value back under exactly
        // the same key.
        result.putString("cityName", this.cityName)
        // The same Parcelable, then Serializable, then throw order is used for initData as for
        // tour.
        if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
          result.putParcelable("initData", this.initData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
          result.putSerializable("initData", this.initData as Serializable)
        } else {
          throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Because date is nullable, it is cast to a nullable type. A null date passes through, and
        // the key is stored with a null value instead of being left out.
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
          // An enum would always land here, since Java enums are Serializable.
          result.putSerializable("date", this.date as Serializable?)
        } else {
          throw UnsupportedOperationException(DateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Opens the review list for the item identified by id, with type choosing the kind of list.
   */
  private data class ActionTourDetailsFragmentToReviewsFragment(
    val id: Long,
    val type: ListReviewType,
    val webUrl: String?
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_tourDetailsFragment_to_reviewsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The id is stored as a primitive long with no range check, so values such as 0 or
        // negative numbers go through as given.
        result.putLong("id", this.id)
        if (Parcelable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListReviewType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ListReviewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null webUrl is stored under the key as null.
        result.putString("webUrl", this.webUrl)
        return result
      }
  }

  /**
   * Opens the selected-tour dialog with the booking data as its only argument.
   */
  private data class ActionTourDetailsFragmentToSelectedTourDialog(
    val bookData: BookData
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_tourDetailsFragment_to_selectedTourDialog

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Navigates from the tour details screen to itself with a different tour and city name. It packs
   * the same keys as the calendar action, minus initData and date.
   */
  private data class ActionTourDetailsFragmentSelf(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_tourDetailsFragment_self

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        result.putString("cityName", this.cityName)
        return result
      }
  }

  /**
   * Only a primitive long is carried, so no type checks are needed and this getter cannot throw.
   */
  private data class ActionTourDetailsFragmentToProviderInfoFragment(
    val providerId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_tourDetailsFragment_to_providerInfoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putLong("providerId", this.providerId)
        return result
      }
  }

  /**
   * Opens the search list for one city. The city is packed with the same Parcelable/Serializable
   * fallback as the other object arguments.
   */
  private data class ActionTourDetailsFragmentToSearchListFragment(
    val city: City
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_tourDetailsFragment_to_searchListFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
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
   * Each factory returns the NavDirections interface, so the private holder classes never leak out
   * to callers.
   */
  companion object {
    /**
     * Arguments are stored as given; none are checked until arguments is read.
     */
    fun actionTourDetailsFragmentToCalendarMonthDialog(
      tour: BaseListTour,
      cityName: String,
      initData: MonthCalendarInitData,
      date: DateTime?
    ): NavDirections = ActionTourDetailsFragmentToCalendarMonthDialog(tour, cityName, initData, date)

    fun actionTourDetailsFragmentToReviewsFragment(
      id: Long,
      type: ListReviewType,
      webUrl: String?
    ): NavDirections = ActionTourDetailsFragmentToReviewsFragment(id, type, webUrl)

    fun actionTourDetailsFragmentToSelectedTourDialog(bookData: BookData): NavDirections =
        ActionTourDetailsFragmentToSelectedTourDialog(bookData)

    fun actionTourDetailsFragmentSelf(tour: BaseListTour, cityName: String): NavDirections =
        ActionTourDetailsFragmentSelf(tour, cityName)

    fun actionTourDetailsFragmentToProviderInfoFragment(providerId: Long): NavDirections =
        ActionTourDetailsFragmentToProviderInfoFragment(providerId)

    fun actionTourDetailsFragmentToSearchListFragment(city: City): NavDirections =
        ActionTourDetailsFragmentToSearchListFragment(city)

    /**
     * The functions from here down add no behaviour of their own. Each forwards its parameters
     * unchanged to the matching MainNavigationDirections function.
     */
    fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    fun actionGlobalPostReviewFragment(bookId: Long, bookTitle: String): NavDirections =
        MainNavigationDirections.actionGlobalPostReviewFragment(bookId, bookTitle)

    fun actionGlobalChatFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalChatFragment(refNumber)

    /**
     * This global action shares its BookData parameter with the local selected-tour action above,
     * but the Bundle is built by MainNavigationDirections, not by this file.
     */
    fun actionGlobalSelectedTourDialog(bookData: BookData): NavDirections =
        MainNavigationDirections.actionGlobalSelectedTourDialog(bookData)

    fun actionGlobalBookTipFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalBookTipFragment(refNumber)

    /**
     * The options array is forwarded as is; this function does no copying or checking of its own.
     */
    fun actionGlobalOptionsListBottomDialog(options: Array<String>): NavDirections =
        MainNavigationDirections.actionGlobalOptionsListBottomDialog(options)

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * When popUpToAction is left out, this function passes null explicitly rather than relying on
     * a default in MainNavigationDirections.
     */
    fun actionGlobalRegistrationSelectFragment(
      popUpToAction: PopUpToAction? = null
    ): NavDirections = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both optional values default to null here and are forwarded together.
     */
    fun actionGlobalLoginFragment(
      popUpToAction: PopUpToAction? = null,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * description defaults to a single space, not an empty string, and that value is forwarded
     * unchanged. popUpToAction has no default here, so callers must pass it, even if only as null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode and socialProfile are required. Only refNumberForEdit has a default, which is null.
     */
    fun actionGlobalSocialContinueFragment(
      mode: VerificationMode,
      socialProfile: SocialProfile,
      popUpToAction: PopUpToAction?,
      refNumberForEdit: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(mode,
        socialProfile, popUpToAction, refNumberForEdit)

    /**
     * Both webUrl and title are non-null and are forwarded in that order.
     */
    fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
        MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

    fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
        MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

    /**
     * This action takes no arguments; it only selects a global action through
     * MainNavigationDirections.
     */
    fun actionGlobalUpdateNavigation(): NavDirections =
        MainNavigationDirections.actionGlobalUpdateNavigation()
  }
}
