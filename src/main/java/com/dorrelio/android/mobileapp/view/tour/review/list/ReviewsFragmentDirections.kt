/*
 * Gives the reviews list screen the app-wide navigation actions, each returned as NavDirections.
 * Every function passes its arguments unchanged to the function of the same name on
 * MainNavigationDirections and returns that result. This lets callers here build any global action
 * without referring to the shared graph object. When a caller leaves out an optional argument, the
 * defaults declared in this file are the values that get forwarded.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list

import androidx.navigation.NavDirections

import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode

/**
 * The private constructor means no instance can be created, so the actions are reached only
 * through the companion object.
 */
class ReviewsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalContactUsFragment(): NavDirections =
        MainNavigationDirections.actionGlobalContactUsFragment()

    fun actionGlobalPostReviewFragment(bookId: Long,
        bookTitle: String): NavDirections = MainNavigationDirections.actionGlobalPostReviewFragment(bookId,
        bookTitle)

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
     * popUpToAction defaults to null, so callers can write
     * actionGlobalRegistrationSelectFragment() with no arguments.
     */
    fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null): NavDirections
        = MainNavigationDirections.actionGlobalRegistrationSelectFragment(popUpToAction)

    /**
     * Both parameters default to null, so a call with no arguments is valid and forwards two
     * nulls.
     */
    fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit: String? =
        null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
        refNumberForEdit)

    /**
     * popUpToAction has no default and must always be passed, even when it is null. description
     * defaults to a single space, not an empty string.
     */
    fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?,
        `description`: String = " "): NavDirections =
        MainNavigationDirections.actionGlobalProfileSplashFragment(popUpToAction,
        description)

    /**
     * mode, socialProfile and popUpToAction are required, and only refNumberForEdit may be left
     * out, in which case it is sent as null.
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
