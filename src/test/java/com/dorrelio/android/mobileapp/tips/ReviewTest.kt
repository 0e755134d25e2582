/*
 * Walks the app under Robolectric from My bookings into the two-step review form and checks what
 * it sends to the stub backend and which input it accepts. Each test signs a new user up with a
 * booking on the running tour, opens the form through openReview, and fills rating bars and text
 * fields directly rather than by gestures.
 */
package com.dorrelio.android.mobileapp.tips

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.account.dialogTexts
import com.dorrelio.android.mobileapp.booking.currentDestination
import com.dorrelio.android.mobileapp.booking.selectTab
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReviewTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** My bookings → Write a review → ratings → Next → name, title, text → Submit → thank-you dialog → back. */
    @Test
    fun postAReviewInTwoSteps() {
        signUpWithLiveBooking()
        val activity = openReview()
        activity.findViewById<RatingBar>(R.id.guideRb).rating = 5f
        activity.findViewById<RatingBar>(R.id.contentRb).rating = 4f
        tapText(activity, "Next", 300)
        assertTrue("Step 2 of 2" in shownTexts(activity.window.decorView))
        assertTrue("Write your review in English" in shownTexts(activity.window.decorView))
        activity.findViewById<EditText>(R.id.nameEt).setText("Tina")
        activity.findViewById<EditText>(R.id.titleEt).setText("Pablo knows every corner")
        activity.findViewById<EditText>(R.id.reviewEt).setText("Two hours well spent.")
        tapText(activity, "Submit", 100)
        await { "Thank you!" in dialogTexts() }
        tapIn(ShadowDialog.getLatestDialog().window!!.decorView, "OK", 300)
        // OK on the thank-you dialog returns to My bookings, the screen the form was opened from.
        assertEquals(R.id.myBookingsFragment, currentDestination(activity))

        // Reviews of tour 4 are read back from the backend and picked by title, since other tests
        // may post reviews on the same backend run; first throws if none matches.
        val review = stubCall("GET", "reviews/get/en/4").getJSONArray("data").objects().first { it.getString("title") == "Pablo knows every corner" }
        assertEquals("Tina", review.getString("name"))
        assertEquals("Two hours well spent.", review.getString("content"))
        // Guide 5 and content 4 are the ratings set above; the three bars left alone stay at the
        // one-star floor checked in the next test.
        assertEquals("1,5,1,1,4,", review.getString("rates")) // organisation, guide, atmosphere, usefulness, content
    }

    /** No rating goes below one star; Submit waits for a name, a title and a text (whitespace counts as text). */
    @Test
    fun ratingsStayAtLeastOneAndSubmitNeedsAllThreeFields() {
        signUpWithLiveBooking()
        val activity = openReview()
        val guide = activity.findViewById<RatingBar>(R.id.guideRb)
        guide.rating = 0f
        // Setting zero reads back as one, the lowest rating the bar keeps.
        assertEquals(1f, guide.rating)
        tapText(activity, "Next", 300)
        val submit = activity.findViewById<Button>(R.id.submitBt)
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.nameEt).setText("Tina")
        activity.findViewById<EditText>(R.id.titleEt).setText("Fine")
        assertFalse(submit.isEnabled)
        // A single space is enough: the field is not trimmed before the check.
        activity.findViewById<EditText>(R.id.reviewEt).setText(" ")
        assertTrue(submit.isEnabled)
    }

    private fun openReview(): Activity {
        val activity = launchApp().get()
        // Waits until launch has reached the main screen, which holds the tabs that selectTab
        // switches.
        await { currentDestination(activity) == R.id.mainScreenFragment }
        selectTab(activity, R.id.myBookingsFragment)
        await { "Write a review" in shownTexts(activity.window.decorView) }
        tapText(activity, "Write a review", 300)
        assertEquals(R.id.postReviewFragment, currentDestination(activity))
        return activity
    }
}
