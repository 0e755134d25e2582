/*
 * Drives the profile's info screens on a launched app backed by the stub. The screens are opened
 * through taps on their labels, and each test waits with settle until asynchronous loads or
 * navigations finish. Fields are read by view id, and the top fragment is checked after each
 * navigation. The contact form is covered three ways: a logged-in send, the field checks, and a
 * send while the backend is stopped. Further tests cover the help centre, the terms and privacy
 * web pages, and the card-info screen reached from a free booking.
 */
package com.dorrelio.android.mobileapp.settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.booking.currentDestination
import com.dorrelio.android.mobileapp.booking.top
import com.dorrelio.android.mobileapp.booking.loginDemo
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact.ContactUsFragment
import com.dorrelio.android.mobileapp.view.tour.booking.BookingFragment
import com.dorrelio.android.mobileapp.view.tour.booking.why.WhyNeedCardFragment
import com.dorrelio.android.mobileapp.view.tour.details.dialog.select.SelectedTourDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InfoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A logged-in user finds name and e-mail filled in, writes subject and message, and sends them. */
    @Test
    fun contactUsSendsTheMessage() {
        StubBackend.start()
        val activity = launchApp().get()
        // Logging in before the profile is opened lets the form prefill name and e-mail from the
        // demo account.
        loginDemo()
        openProfile(activity)
        tapText(activity, "Contact us")
        // The name is filled in after the profile loads, so the test waits for it.
        assertTrue(settle { view<EditText>(activity, R.id.nameEt).text.toString() == "Demo User" })
        assertEquals("demo@example.com", view<EditText>(activity, R.id.emailEt).text.toString())
        view<EditText>(activity, R.id.subjectEt).setText("Lost umbrella")
        view<EditText>(activity, R.id.reasonEt).setText("I left it on the bike tour.")
        tapText(activity, "Send")
        assertTrue(waitFor(activity, "Thank you!"))
        activity.onBackPressed()
        // Back from the thank-you step must return to the profile within two seconds.
        assertTrue(settle(2_000) { currentDestination(activity) == R.id.profileFragment })
    }

    /** Checks: all four fields are required and the e-mail must be an address; nothing is sent until they pass. */
    @Test
    fun contactUsChecksRequiredFieldsAndEmail() {
        StubBackend.start()
        val activity = launchApp().get()
        openProfile(activity)
        tapText(activity, "Contact us")
        // Sending the empty form must mark each of the four fields.
        tapText(activity, "Send")
        val fields = listOf(R.id.nameEt, R.id.emailEt, R.id.subjectEt, R.id.reasonEt).map { view<EditText>(activity, it) }
        assertEquals(List(4) { "This field is required" }, fields.map { it.error?.toString() })
        fields[0].setText("Ann")
        // "ann@example" has no top-level domain, so it is rejected as an address, and the message
        // of only spaces counts as empty.
        fields[1].setText("ann@example")
        fields[2].setText("Hello")
        fields[3].setText("   ")
        tapText(activity, "Send")
        assertEquals(listOf(null, "Please enter a valid email address", null, "This field is required"), fields.map { it.error?.toString() })
        // With checks failing, nothing is sent and the form stays on top.
        assertTrue(top(activity) is ContactUsFragment)
    }

    /** Error path: when the backend can't be reached, the error is shown and the form can be sent again. */
    @Test
    fun contactUsShowsTheErrorWhenTheBackendIsDown() {
        StubBackend.start()
        val activity = launchApp().get()
        openProfile(activity)
        tapText(activity, "Contact us")
        listOf(R.id.nameEt to "Ann", R.id.emailEt to "ann@example.com", R.id.subjectEt to "Hi", R.id.reasonEt to "Hello")
            .forEach { view<EditText>(activity, it.first).setText(it.second) }
        // The stub is stopped only after the fields are filled, so only the send meets the
        // unreachable backend.
        StubBackend.stop()
        try {
            tapText(activity, "Send")
            assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
            // The error must be the app's no-internet text, shown in the latest dialog.
            assertTrue(activity.getString(R.string.error_no_internet_connection) in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
            // The send button is enabled again, so the user can retry.
            assertTrue(view<View>(activity, R.id.sendBt).isEnabled)
            assertTrue(top(activity) is ContactUsFragment)
        } finally {
            // The stub is restarted even if an assertion fails, so the backend is running again
            // after this test.
            StubBackend.start()
        }
    }

    /** The help centre lists the 20 questions; a question opens its answer. */
    @Test
    fun helpCentreOpensAnAnswer() {
        StubBackend.start()
        val activity = launchApp().get()
        openProfile(activity)
        tapText(activity, "Help center")
        // The list must hold exactly 20 questions.
        assertEquals(20, view<RecyclerView>(activity, R.id.questionsRv).adapter!!.itemCount)
        tapText(activity, "What is Dorrelio?")
        assertTrue(texts(activity).containsAll(listOf("What is Dorrelio?",
            activity.getString(R.string.answer_text_1))))
    }

    /** "Terms and legal" and "Privacy and security" open their own pages in the web view, JavaScript on. */
    @Test
    fun termsAndPrivacyOpenInTheWebView() {
        StubBackend.start()
        val activity = launchApp().get()
        openProfile(activity)
        for ((label, link) in listOf("Terms and legal" to R.string.link_terms, "Privacy and security" to R.string.link_security_privacy)) {
            tapText(activity, label)
            val web = view<WebView>(activity, R.id.webView)
            // The WebView shadow records the last URL loaded, which must be the page's own link
            // resource.
            assertEquals(activity.getString(link), shadowOf(web).lastLoadedUrl)
            assertTrue(web.settings.javaScriptEnabled)
            assertTrue(label in texts(activity))
            activity.onBackPressed()
            // A short wait lets the profile return before the next label is tapped.
            settle(500)
        }
    }

    /** On a guaranteed free booking, "why do you need my card" opens the info screen, and its close returns. */
    @Test
    fun whyCardInfoFromTheBookingForm() {
        StubBackend.start()
        val activity = launchApp().get()
        assertTrue(waitFor(activity, "Barcelona"))
        tapText(activity, "Barcelona")
        assertTrue(waitFor(activity, "Gothic Quarter Free Tour"))
        tapText(activity, "Gothic Quarter Free Tour")
        // Several views may carry R.id.container, so the test waits for one that is both shown and
        // enabled.
        assertTrue(settle { findEnabled(activity.window.decorView, R.id.container) != null })
        findEnabled(activity.window.decorView, R.id.container)!!.performClick()
        assertTrue(settle { findEnabled(activity.window.decorView, R.id.selectTicketsBtn) != null })
        findEnabled(activity.window.decorView, R.id.selectTicketsBtn)!!.performClick()
        // The ticket dialog is added asynchronously, so the test waits until it is the top
        // fragment.
        assertTrue(settle { top(activity) is SelectedTourDialog })
        val dialog = top(activity) as SelectedTourDialog
        val guaranteed = dialog.requireView().findViewById<CheckBox>(R.id.firstTypeCb)
        assertTrue(guaranteed.isChecked) // "guaranteed with a card" is the preset choice
        dialog.requireView().findViewById<View>(R.id.bookBt).performClick()
        assertTrue(settle { top(activity) is BookingFragment })
        view<View>(activity, R.id.whyNeedCardTv).performClick()
        settle(500)
        // The half-second wait lets the card-info screen replace the form.
        assertTrue(top(activity) is WhyNeedCardFragment)
        assertTrue("Why do we need your card?" in texts(activity))
        view<View>(activity, R.id.closeIv).performClick()
        // Close must return to the booking form within one second.
        assertTrue(settle(1_000) { top(activity) is BookingFragment })
    }

    /**
     * Searches depth first, skipping every subtree that is not shown, and returns the first
     * enabled view with the id; a disabled match is passed over and the search goes on.
     */
    private fun findEnabled(root: View, id: Int): View? = when {
        !root.isShown -> null
        root.id == id && root.isEnabled -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findEnabled(root.getChildAt(it), id) }
        else -> null
    }
}
