/*
 * Builds navigation actions for the favourite tours screen: one local action to tour details, plus
 * factories that forward unchanged to MainNavigationDirections for the graph's global actions. The
 * private constructor blocks instances, so callers use the companion functions, which return
 * NavDirections for a NavController. Only the local action builds its own argument Bundle.
 */
package com.dorrelio.android.mobileapp.view.main.faved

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

@Suppress("RemoveExplicitTypeArguments", "PropertyName")
class FavedToursFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal tour and cityName compare equal; the argument
   * Bundle is rebuilt on every read of arguments.
   */
  private data class ActionFavedToursFragmentToTourDetailsFragment(
    val tour: BaseListTour,
    val cityName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_favedToursFragment_to_tourDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The tour goes under "tour" as Parcelable when BaseListTour implements Parcelable,
      // otherwise as Serializable; if it implements neither, the exception is thrown when
      // arguments is read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putParcelable("tour", this.tour as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BaseListTour::class.java)) {
        result.putSerializable("tour", this.tour as Serializable)
      } else {
        throw UnsupportedOperationException(BaseListTour::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The destination can only find these values under the same keys, "tour" and "cityName".
      result.putString("cityName", this.cityName)
      return result
    }
  }

  companion object {
    fun actionFavedToursFragmentToTourDetailsFragment(tour: BaseListTour, cityName: String):
        NavDirections = ActionFavedToursFragmentToTourDetailsFragment(tour, cityName)

    /**
     * Each global factory passes its parameters straight through; the defaults declared here are
     * what callers send when they omit an argument.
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

    fun actionGlobalProfileFragment(): NavDirections =
        MainNavigationDirections.actionGlobalProfileFragment()

    /**
     * Omitting popUpToAction sends null.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections =
        MainNavigationDirections.actionGlobalRegistrationSelectFragment(
        popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String?
            = null): NavDirections = MainNavigationDirections
        .actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * description defaults to a single space rather than an empty string, while popUpToAction has
     * no default and must be given, possibly as null.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        description: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction, description)

    /**
     * mode, socialProfile and popUpToAction are required; only refNumberForEdit defaults to null.
     */
    fun actionGlobalSocialContinueFragment(mode: VerificationMode, socialProfile: SocialProfile,
        popUpToAction: PopUpToAction?, refNumberForEdit: String? = null): NavDirections =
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
