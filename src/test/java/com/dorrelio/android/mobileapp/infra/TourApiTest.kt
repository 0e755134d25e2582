/*
 * Calls the tour endpoints through TourRepository against the stub backend in a single sequence.
 * It covers reference data, one tour with its provider, reviews and schedule, then a hold and
 * release of a place on the first running event. It then books that event and goes through review,
 * no-show and contact-us. Every ok() turns an error answer into an AssertionError naming the API
 * code, so the first endpoint that fails stops the test. The later steps need the booking id made
 * before them.
 */
package com.dorrelio.android.mobileapp.infra

import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.datasource.model.ContactUsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.DeleteEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.GetTourActiveEventsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.PlaceEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.review.post.BookReviewData
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Each tour API endpoint (the main screen and a city's list are in RepositoriesTest) answers what its mapper accepts. */
@RunWith(RobolectricTestRunner::class)
class TourApiTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tourApiAnswersMapThroughTheRepository() {
        StubBackend.start()
        val tour = koin<TourRepository>()
        // The update call fetches and stores the list, and the get call reads back what was
        // stored.
        assertTrue(tour.updateNationalities() && tour.getNationalities().isNotEmpty())
        assertTrue(tour.updateCurrency())
        // Codes are compared ignoring case; EUR must have a rate of exactly 1.0, as the delta is
        // 0.
        assertEquals(1.0, tour.getCurrencies().single { it.code.equals("EUR", true) }.rate, 0.0)

        val info = tour.getTourById(1).ok().tourInfo
        assertEquals("Gothic Quarter Free Tour", info.name)
        assertTrue(tour.getProviderInfo(info.providerId).ok().name.isNotEmpty())
        assertTrue(tour.getReviewsForTour(GetReviewsRequest(tourId = 1)).ok().list.isNotEmpty())
        assertTrue(tour.getReviewsForProvider("en", info.providerId).ok().list.isNotEmpty())
        val today = LocalDate.now()
        // Joda's LocalDate prints as yyyy-MM-dd, and the window runs from three to twenty days
        // ahead of today.
        val schedule = tour.getTourActiveEvents(GetTourActiveEventsRequest(1, "${today.plusDays(3)}", "${today.plusDays(20)}")).ok()
        assertTrue(schedule.events.first().languagesSchedule.first().startTimeList.isNotEmpty())

        val event = liveEvent()
        val eventId = event.getLong("id")
        assertEquals(eventId, tour.getLiveTourDetails(eventId).ok().tourAvailableReserve.eventId)
        // The hold takes the event's own tour, date, time and language for one person, so the
        // reply must name the same event.
        val hold = PlaceEventReservationRequest(event.getLong("tour_id"), event.getString("date"), event.getString("time"),
            event.getString("language"), 1)
        // The reply to the hold must name the same event.
        assertEquals(eventId, tour.setTourPlaceEventReservation(hold).ok().eventId)
        // The hold is released before the same event is booked below.
        tour.deleteEventReservation(DeleteEventReservationRequest(eventId)).ok()

        // a booking on the running tour can be reviewed and reported as a no-show
        val email = newEmail("tour")
        val bookingId = book(tour, email, event, live = true).bookingId
        assertEquals(bookingId, tour.getDataForReviewPopup(bookingId).ok().bookId)
        tour.postReview(BookReviewData(bookingId, name = "Ann", title = "Great", language = "en", review = "Lovely walk")).ok()
        // This stub route marks the booking as a no-show of two persons, which the popup data
        // reads back.
        stub("POST", "stub/bookings/$bookingId/no-show?persons=2")
        assertEquals(2, tour.getDataForNoShowPopup(bookingId).ok().persons)
        // The no-show is accepted here.
        tour.noShowAccept(bookingId).ok()
        // The route is called once more before the no-show is denied.
        stub("POST", "stub/bookings/$bookingId/no-show")
        tour.noShowDeny(bookingId).ok()
        tour.postContactUs(ContactUsRequest("Ann", email, "Hello", 1, "A question")).ok()
    }
}
