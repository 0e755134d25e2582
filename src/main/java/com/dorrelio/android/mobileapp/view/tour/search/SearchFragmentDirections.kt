/*
 * Builds the NavDirections used to leave the search screen. Its one local action wraps a City and,
 * when its arguments are read, packs it into a Bundle under the key "city" for the search list
 * destination. Every other function passes its arguments unchanged to the matching global action
 * in MainNavigationDirections, so the search screen reaches those destinations through this same
 * object.
 */
package com.dorrelio.android.mobileapp.view.tour.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import java.io.Serializable

/**
 * The private constructor keeps the class from being created; callers use only the companion
 * functions.
 */
class SearchFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same city are equal, and the action id does not depend
   * on the argument.
   */
  private data class ActionSearchFragmentToSearchListFragment(
    val city: City
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchFragment_to_searchListFragment

    /**
     * A new Bundle is built on every read of this getter, so changes to one returned Bundle never
     * reach the next.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a City that implements both is stored as a
        // Parcelable. The check runs against the class at runtime, and a City that implements
        // neither fails only when arguments is read, not when the action is created.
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

  companion object {
    fun actionSearchFragmentToSearchListFragment(city: City): NavDirections =
        ActionSearchFragmentToSearchListFragment(city)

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
     * Leaving popUpToAction out passes null on to the global action.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
        NavDirections = MainNavigationDirections.
        actionGlobalRegistrationSelectFragment(popUpToAction)

    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections = MainNavigationDirections.
        actionGlobalLoginFragment(popUpToAction, refNumberForEdit)

    /**
     * Unlike the functions around it, popUpToAction has no default here and must be passed, though
     * it may be null; description defaults to a single space.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description:
    String = " "): NavDirections = MainNavigationDirections.
        actionGlobalProfileSplashFragment(popUpToAction, description)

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
