/*
 * Builds the NavDirections for each navigation action that leaves the booking details screen. Four
 * local actions are private data classes; each pairs a fixed R.id action id with a Bundle of its
 * arguments. The remaining companion functions pass their parameters unchanged to
 * MainNavigationDirections for the global actions. Callers only see the NavDirections interface
 * returned by the companion functions, and the private constructor keeps the outer class from
 * being instantiated.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.MainNavigationDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.MonthCalendarInitData
import java.io.Serializable
import org.joda.time.DateTime

class BookingDetailsFragmentDirections private constructor() {
    /**
     * The argument key here is "refCode", not "refNumber" as in the other actions. The key must
     * match the name the destination reads.
     */
    private data class ActionMyBookFragmentToCancellationBookingFragment(
            val refCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myBookFragment_to_cancellationBookingFragment

        /**
         * The getter builds a new Bundle on every read, so each navigation call gets its own copy
         * of the arguments.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refCode", this.refCode)
            return result
        }
    }

    private data class ActionMyBookFragmentToChatFragment(
            val refNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myBookFragment_to_chatFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refNumber", this.refNumber)
            return result
        }
    }

    private data class ActionMyBookFragmentToBookTipFragment(
            val refNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_myBookFragment_to_bookTipFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refNumber", this.refNumber)
            return result
        }
    }

    /**
     * Being a data class, two instances are equal only when all five fields match, including a
     * null date.
     */
    private data class ActionMyBookFragmentToCalendarEditDialog(
            val refNumber: String,
            val initData: MonthCalendarInitData,
            val date: DateTime?,
            val tourId: Int,
            val languageId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_myBookFragment_to_calendarEditDialog

        /**
         * The order of the puts does not matter to the receiver because it reads every value by
         * its key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("refNumber", this.refNumber)
            // The branch is chosen at run time from the type's interfaces, and Parcelable is tried
            // first. If MonthCalendarInitData implemented neither interface, the exception would
            // be thrown when arguments is read, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
                result.putParcelable("initData", this.initData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MonthCalendarInitData::class.java)) {
                result.putSerializable("initData", this.initData as Serializable)
            } else {
                throw UnsupportedOperationException(MonthCalendarInitData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // date may be null. The nullable cast lets null through, so a null date is still
            // stored under the "date" key with a null value rather than left out.
            if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putParcelable("date", this.date as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putSerializable("date", this.date as Serializable?)
            } else {
                throw UnsupportedOperationException(DateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // tourId and languageId are stored as primitive ints and have no null case; the
            // receiver must read them as ints under these exact keys.
            result.putInt("tourId", this.tourId)
            result.putInt("languageId", this.languageId)
            return result
        }
    }

    companion object {
        /**
         * The declared return type is the NavDirections interface, which keeps the private data
         * class hidden from callers.
         */
        fun actionMyBookFragmentToCancellationBookingFragment(refCode: String): NavDirections =
                ActionMyBookFragmentToCancellationBookingFragment(refCode)

        fun actionMyBookFragmentToChatFragment(refNumber: String): NavDirections =
                ActionMyBookFragmentToChatFragment(refNumber)

        fun actionMyBookFragmentToBookTipFragment(refNumber: String): NavDirections =
                ActionMyBookFragmentToBookTipFragment(refNumber)

        /**
         * All five values are passed in constructor order, so refNumber, initData, date, tourId
         * and languageId must stay in this order.
         */
        fun actionMyBookFragmentToCalendarEditDialog(
            refNumber: String,
            initData: MonthCalendarInitData,
            date: DateTime?,
            tourId: Int,
            languageId: Int
        ): NavDirections = ActionMyBookFragmentToCalendarEditDialog(refNumber,
				initData, date, tourId, languageId)

        /**
         * From here on, each function returns the MainNavigationDirections result for the same
         * arguments, so these actions can be used from this screen without importing that class.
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
         * popUpToAction defaults to null, so callers can leave it out.
         */
        fun actionGlobalRegistrationSelectFragment(popUpToAction: PopUpToAction? = null):
                NavDirections = MainNavigationDirections
                .actionGlobalRegistrationSelectFragment(popUpToAction)

        /**
         * Both parameters default to null, so this can be called with no arguments or with only
         * popUpToAction.
         */
        fun actionGlobalLoginFragment(popUpToAction: PopUpToAction? = null, refNumberForEdit:
        String? = null): NavDirections = MainNavigationDirections.actionGlobalLoginFragment(popUpToAction,
				refNumberForEdit)

        /**
         * popUpToAction has no default and must be passed, even as null, while description
         * defaults to a single space.
         */
        fun actionGlobalProfileSplashFragment(popUpToAction: PopUpToAction?, description: String =
                " "): NavDirections = MainNavigationDirections
                .actionGlobalProfileSplashFragment(popUpToAction, description)

        /**
         * mode and socialProfile are required, and only refNumberForEdit has a default.
         */
        fun actionGlobalSocialContinueFragment(
            mode: VerificationMode,
            socialProfile: SocialProfile,
            popUpToAction: PopUpToAction?,
            refNumberForEdit: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSocialContinueFragment(
				mode, socialProfile, popUpToAction, refNumberForEdit)

        fun actionGlobalWebViewFragment(webUrl: String, title: String): NavDirections =
                MainNavigationDirections.actionGlobalWebViewFragment(webUrl, title)

        /**
         * Passes refNumber through unchanged to the global action of the same name.
         */
        fun actionGlobalToMyBookFragment(refNumber: String): NavDirections =
                MainNavigationDirections.actionGlobalToMyBookFragment(refNumber)

        fun actionGlobalUpdateNavigation(): NavDirections =
                MainNavigationDirections.actionGlobalUpdateNavigation()
    }
}
