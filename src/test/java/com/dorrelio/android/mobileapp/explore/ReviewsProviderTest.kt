/*
 * Covers the reviews list and the provider profile reached from a tour's details. Each test starts
 * the main activity, opens a tour by its position with openTour and goes on through its buttons,
 * waiting on each fragment before reading its views. The last test stops the stub backend partway
 * so the error dialogs show. It then checks which screen each dialog leaves in front.
 */
package com.dorrelio.android.mobileapp.explore

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import com.dorrelio.android.mobileapp.view.tour.provider.ProviderInfoFragment
import com.dorrelio.android.mobileapp.view.tour.review.list.ReviewsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewsProviderTest {

    @After
    fun tearDown() {
        // Clears Koin's global context so the next test can start it again.
        stopKoin()
    }

    /** All reviews of a tour, in English by default and in Spanish when chosen. */
    @Test
    fun allReviewsOfATourInEnglishAndSpanish() {
        val activity = startOnMain()
        openTour(activity, 0).findViewById<View>(R.id.allReviewsBtn).performClick()
        val reviews = waitFor<ReviewsFragment>(activity).requireView()
        val list = reviews.findViewById<RecyclerView>(R.id.reviewsRv)
        // The English review must appear and the Spanish one stay hidden while the English radio
        // button is checked by default.
        assertTrue(settle { "Great start" in shownTexts(list) })
        assertFalse("Muy bien" in shownTexts(list))
        assertTrue(reviews.findViewById<RadioButton>(R.id.englishRb).isChecked)

        reviews.findViewById<View>(R.id.spanishRb).performClick()
        assertTrue(settle { "Muy bien" in shownTexts(list) })
        assertFalse("Great start" in shownTexts(list))
    }

    /** A provider's profile with its tours and reviews; a tour opens its details, "all reviews" the provider's reviews. */
    @Test
    fun providerProfileShowsToursAndReviews() {
        val activity = startOnMain()
        openTour(activity, 0).findViewById<View>(R.id.moreBt).performClick()
        val provider = waitFor<ProviderInfoFragment>(activity) { it.requireView().findViewById<View>(R.id.parentLayout).isShown }.requireView()
        // Name, verified badge, two tours and a review are expected for the first tour's provider.
        assertEquals("Gothic Walks", provider.findViewById<TextView>(R.id.nameTv).text.toString())
        assertTrue(provider.findViewById<View>(R.id.verifiedTv).isShown)
        val tours = provider.findViewById<RecyclerView>(R.id.tourRv)
        assertEquals(2, tours.adapter?.itemCount)
        assertTrue("Great start" in shownTexts(provider.findViewById(R.id.reviewsRv)))

        provider.findViewById<View>(R.id.allReviewsBtn).performClick()
        val reviews = waitFor<ReviewsFragment>(activity).requireView()
        assertTrue(settle { "Great start" in shownTexts(reviews.findViewById(R.id.reviewsRv)) })
        // Back from the provider's reviews must return to the provider profile, awaited until its
        // parent layout shows, before its second tour card is tapped.
        activity.onBackPressed()
        val back = waitFor<ProviderInfoFragment>(activity) { it.requireView().findViewById<View>(R.id.parentLayout).isShown }

        tapItem(back.requireView().findViewById(R.id.tourRv), 1, R.id.tourCard)
        val details = waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }
        assertTrue("Montjuic by Bike" in shownTexts(details.requireView()))
    }

    /** Checks: no review in the chosen language says so; when the backend can't be reached the reviews stay with a message, the provider's message leaves. */
    @Test
    fun emptyLanguageAndUnreachableBackend() {
        val activity = startOnMain()
        // The second tour is used here because it is expected to have no Spanish reviews.
        val details = openTour(activity, 1)
        details.findViewById<View>(R.id.allReviewsBtn).performClick()
        val reviews = waitFor<ReviewsFragment>(activity).requireView()
        reviews.findViewById<View>(R.id.spanishRb).performClick()
        assertTrue(settle { reviews.findViewById<View>(R.id.emptyReviewTV).isShown })

        // With the backend stopped, switching back to English makes a request that fails; after
        // the dialog's OK the reviews fragment is still the one awaited.
        StubBackend.stop()
        reviews.findViewById<View>(R.id.englishRb).performClick()
        tapDialogButton(R.id.okBtn)
        waitFor<ReviewsFragment>(activity)
        activity.onBackPressed()
        // The provider profile also fails to load; its dialog's OK is expected to leave it and
        // bring back the tour details.
        waitFor<TourDetailsFragment>(activity).requireView().findViewById<View>(R.id.moreBt).performClick()
        waitFor<ProviderInfoFragment>(activity)
        tapDialogButton(R.id.okBtn)
        waitFor<TourDetailsFragment>(activity)
    }

}
