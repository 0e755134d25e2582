/*
 * Drives the app under Robolectric through the notification inbox and the push dialogs for no-show
 * and review requests, against the stub backend. Each test signs a new user up with a booking on
 * the running tour, has the backend file a report as the guide would, and reaches it by tapping
 * through Profile → Messages → Notifications or by turning a push into its notification's launch
 * intent. Answers are checked on screen and by reading the inbox straight from the backend with
 * the user's token.
 */
package com.dorrelio.android.mobileapp.tips

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.account.dialogTexts
import com.dorrelio.android.mobileapp.booking.currentDestination
import com.dorrelio.android.mobileapp.booking.selectTab
import com.dorrelio.android.mobileapp.booking.top
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InboxTest {

    @After
    fun tearDown() {
        // Koin keeps its context in a process-wide global that survives between Robolectric tests;
        // stopping it lets the next test's app launch start Koin afresh.
        stopKoin()
    }

    /** Profile → Messages → Notifications lists the inbox (auth/account/{locale}/inbox), empty at first, and a swipe loads a new no-show report. */
    @Test
    fun notificationsListShowsTheInboxAndReloadsOnSwipe() {
        val booking = signUpWithLiveBooking()
        val activity = openNotifications()
        // Waiting for the empty state first means the list has loaded once before the report
        // exists, so the report can only come in through the refresh below.
        await { "No notifications yet" in shownTexts(activity.window.decorView) }
        stubCall("POST", "stub/bookings/${booking.id}/no-show", mapOf("persons" to 2))
        (childFragmentOf(activity) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await { "Madrid de los Austrias" in shownTexts(activity.window.decorView) }
        assertTrue("Did you join your tour? Let us know." in shownTexts(activity.window.decorView))
    }

    /** From the inbox: the no-show item → "Yes, we joined" → thank-you card; the report leaves the inbox. */
    @Test
    fun answerANoShowFromTheInbox() {
        val booking = signUpWithLiveBooking()
        stubCall("POST", "stub/bookings/${booking.id}/no-show", mapOf("persons" to 2))
        val activity = openNotifications()
        await { "Madrid de los Austrias" in shownTexts(activity.window.decorView) }
        tapText(activity, "Madrid de los Austrias", 100)
        await { "Yes, we joined" in shownTexts(activity.window.decorView) }
        // A report opened from the list is a full-screen destination, not the dialog a push opens.
        assertEquals(R.id.notificationFragment, currentDestination(activity))
        // The 2 comes from the persons value sent with the report.
        assertTrue("Your booking for 2 persons" in shownTexts(activity.window.decorView))
        tapText(activity, "Yes, we joined", 100)
        await { "Done" in shownTexts(activity.window.decorView) }
        // An empty data array for the user's inbox shows that the answer removed the report on the
        // backend.
        assertEquals(0, stubCall("GET", "auth/account/en/inbox", token = booking.token).getJSONArray("data").length())
    }

    /** From a push: a review request opens the dialog over the app; "Write a review" goes to the review screen. */
    @Test
    fun answerAReviewRequestFromThePushDialog() {
        val booking = signUpWithLiveBooking()
        val activity = tapPush(mapOf("type" to "review", "bid" to booking.id.toString()))
        await { "Write a review" in dialogTexts() }
        assertEquals(R.id.notificationDialog, currentDestination(activity))
        assertTrue("How was Madrid de los Austrias?" in dialogTexts())
        // The dialog's views live in its own window, not in the activity's decor view, so the tap
        // is looked for there.
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "Write a review", 500)
        assertEquals(R.id.postReviewFragment, currentDestination(activity))
    }

    /** A no-show push without a head count asks about the whole group; "No, we did not come" is accepted by the backend. */
    @Test
    fun noShowPushForTheWholeGroup() {
        val booking = signUpWithLiveBooking()
        // No persons value is sent here, unlike the other tests, which gives the whole-group
        // wording checked below.
        stubCall("POST", "stub/bookings/${booking.id}/no-show")
        tapPush(mapOf("type" to "no_show", "bid" to booking.id.toString()))
        await { "No, we did not come" in dialogTexts() }
        assertTrue("Your guide reported that your group did not show up." in dialogTexts())
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "No, we did not come", 100)
        await { "Done" in dialogTexts() }
        assertEquals(0, stubCall("GET", "auth/account/en/inbox", token = booking.token).getJSONArray("data").length())
    }

    /** An answer the backend refuses (the report was already answered elsewhere) shows its message in a retry dialog. */
    @Test
    fun refusedNoShowAnswerShowsTheServerMessage() {
        val booking = signUpWithLiveBooking()
        stubCall("POST", "stub/bookings/${booking.id}/no-show", mapOf("persons" to 1))
        val activity = openNotifications()
        await { "Madrid de los Austrias" in shownTexts(activity.window.decorView) }
        tapText(activity, "Madrid de los Austrias", 100)
        await { "Yes, we joined" in shownTexts(activity.window.decorView) }
        // The backend's accept endpoint answers the report before the app does, so the app's own
        // answer is then refused.
        stubCall("POST", "booking/no-show/${booking.id}/accept")
        tapText(activity, "Yes, we joined", 100)
        await { "There is no no-show report for this booking" in dialogTexts() }
    }

    private fun openNotifications(): Activity {
        val activity = launchApp().get()
        await { currentDestination(activity) == R.id.mainScreenFragment }
        selectTab(activity, R.id.profileFragment)
        await { "Messages" in shownTexts(activity.window.decorView) }
        tapText(activity, "Messages", 300)
        assertEquals(R.id.inboxFragment, currentDestination(activity))
        tapText(activity, "Notifications", 300)
        return activity
    }

    /**
     * Takes the newest-added child fragment of the top fragment; the !! fails the test when no
     * fragment is on top.
     */
    private fun childFragmentOf(activity: Activity) = top(activity)!!.childFragmentManager.fragments.last()

    /** FcmService gets the push; the user taps the notification, which starts AppActivity with its intent. */
    private fun tapPush(data: Map<String, String>): FragmentActivity {
        receivePush(data)
        // last() takes the newest posted notification and throws if none was posted; the shadow's
        // savedIntent is the Intent its PendingIntent wraps.
        val intent = shadowOf(postedNotifications().last().contentIntent).savedIntent
        // A fresh AppActivity taken through setup (create, start, resume, visible) with that
        // intent, as the system would start it on a tap.
        return Robolectric.buildActivity(AppActivity::class.java, intent).setup().get()
    }
}
