/*
 * Calls the repositories against a freshly started stub backend, in an order where each step
 * builds on the one before. It registers an account and books an upcoming slot and a live event.
 * It then edits, cancels, tips, pays and reads the inbox, and finally changes the profile and
 * signs out and in again. Codes and tokens that the app would get by mail are read back from the
 * stub's outbox with mailed. Stub routes add the message and the no-show that the inbox calls then
 * return, and every repository answer goes through ok() before its fields are compared.
 */
package com.dorrelio.android.mobileapp.infra

import android.util.Base64
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.ActivateRequest
import com.dorrelio.android.mobileapp.data.datasource.model.GetTourActiveEventsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ResetPassRequest
import com.dorrelio.android.mobileapp.data.datasource.model.TourAvailableReserveRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ToursNearbyRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.social.SocialType
import org.joda.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Each auth/account API endpoint (auth/account itself is in RepositoriesTest, the conversation and its send in SocketsTest) maps. */
@RunWith(RobolectricTestRunner::class)
class AuthApiTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The last path segment (a link's token, or a code) of the last mail to [email] whose subject starts so. */
    private fun mailed(email: String, subject: String): String {
        val mails = stub("GET", "stub/outbox?to=$email").getJSONArray("data")
        return (0 until mails.length()).map(mails::getJSONObject).last { it.getString("subject").startsWith(subject) }
            .getString("body").substringAfterLast('/')
    }

    @Test
    fun authApiAnswersMapThroughTheRepository() {
        StubBackend.start()
        val auth = koin<AuthRepository>()
        val tour = koin<TourRepository>()
        val email = newEmail("auth")
        val profile = register(auth, email)
        // Events are asked for from three to twenty days ahead, and the first day's first English
        // start time becomes the upcoming booking's slot.
        val day = tour.getTourActiveEvents(GetTourActiveEventsRequest(1, "${LocalDate.now().plusDays(3)}", "${LocalDate.now().plusDays(20)}"))
            .ok().events.first()
        val slot = day.languagesSchedule.first { it.language == "English" }.startTimeList.first().time
        val upcoming = JSONObject().put("tour_id", 1).put("date", "${day.date.toLocalDate()}").put("time", slot).put("language", "English")
        val ref = book(tour, email, upcoming, live = false).refNumber
        val event = liveEvent()
        val live = book(tour, email, event, live = true)

        // bookings, their edit, cancel
        val bookings = auth.getBookings().ok()
        // The email is new, so each list is expected to hold exactly the one booking made above.
        assertEquals(listOf(ref), bookings.upcomingBookings.map { it.bookingRef })
        assertEquals(listOf(live.refNumber), bookings.liveBookings.map { it.bookingRef })
        val edit = auth.getBookingEditData(ref).ok()
        // single throws unless exactly one language maps to "English"; its key is the id the edit
        // calls take.
        val languageId = edit.languages!!.entries.single { it.value == "English" }.key
        val date = upcoming.getString("date")
        assertTrue(date in auth.getBookingEditDates(1, languageId, date).ok())
        assertTrue(slot in auth.getBookingEditTimes(1, languageId, date).ok())
        assertEquals(edit.availability!!.eventId, auth.getBookingEditReservations(1, languageId, date, slot, ref).ok().eventId)
        auth.saveBookingEdit(1, languageId, date, slot, ref, 2, 0).ok()
        assertEquals(2, auth.getBookingDetails(ref).ok().numberOfGuests)
        assertEquals(2, auth.getCancellationInfo(ref).ok().reasonList.size)
        assertEquals(ref, auth.cancelBook(ref, "0", "").ok().refNumber)

        // the running tour: its places, messages, tips, receipts, inbox, nearby
        val reserve = TourAvailableReserveRequest(event.getLong("tour_id"), event.getString("date"), event.getString("time"),
            event.getString("language"))
        assertEquals(live.bookingId, auth.getLiveBookingDetails(live.refNumber).ok().bookingId)
        assertEquals(event.getLong("id"), auth.getAvailableTourReserve(reserve).ok().eventId)
        assertEquals(event.getLong("id"), auth.getAvailableTourReserveLiveEvent(reserve).ok().eventId)
        // A message is added to the live booking's conversation through a stub route; the chat
        // calls then see it as the one unread message and the last message of the single chat.
        val messageId = stub("POST", "stub/conversation/${live.refNumber}?message=Hello").getJSONObject("data")
            .getJSONObject("message").getLong("id")
        assertEquals("Hello", auth.getMessage(messageId).ok().message)
        assertEquals(1L, auth.getUnreadMessagesCount().ok().count)
        assertEquals("Hello", auth.getChatsList().ok().single().lastMessage)
        assertEquals(3, auth.initTipsFlow(live.refNumber).ok().suggested.size)
        assertTrue("ephemeral_key" in auth.getTipEphemeral(live.refNumber, "2020-08-27").ok())
        assertTrue("ephemeral_key" in auth.getBookEphemeral("2020-08-27", email).ok())
        val intent = auth.completeTipPayment(live.refNumber, 5, "pm_card_visa").ok()
        auth.reCompletePayment(live.refNumber, intent.id).ok()
        auth.sendTippingNotification(live.refNumber, 5.0, "Thanks").ok()
        val payment = auth.getPayments().ok().single()
        assertEquals(5.0, payment.sum, 0.0)
        // The PDF comes back as Base64, and its first four decoded bytes must be the PDF signature
        // "%PDF".
        assertEquals("%PDF", String(Base64.decode(auth.getPaymentPdf(payment.transactionId).ok(), Base64.DEFAULT)).take(4))
        // A stub route records a no-show of one person, which the inbox then returns as its only
        // entry.
        stub("POST", "stub/bookings/${live.bookingId}/no-show?persons=1")
        assertEquals(listOf("no_show"), auth.getInbox().ok().map { it.type })
        assertEquals(1, auth.getInboxNoShow(live.bookingId).ok().persons)
        assertEquals(live.refNumber, auth.getInboxReview(live.bookingId).ok().ref)
        assertTrue("English" in auth.getTourNearbyFilters().ok().languages)
        val nearby = auth.getNearbyTours(ToursNearbyRequest("41.3839,2.1763", "ES", 10)).ok()
        assertTrue(nearby.regularTours.isNotEmpty() && nearby.liveTours.isNotEmpty())
        auth.leaveBooking(live.bookingId).ok()

        // the profile and the ways to sign in
        assertTrue(auth.updateImage(Base64.encodeToString(png, Base64.NO_WRAP)).ok().avatarUrl.isNotEmpty())
        assertEquals("Lee", auth.updateUserData(profile.copy(lastName = "Lee")).ok().lastName)
        auth.linkSocial("fb-token", "facebook").ok()
        auth.revokeSocial("facebook").ok()
        auth.setPassword("secret34").ok()
        val token = auth.getAccessToken()
        // The refreshed token must be non-empty and differ from the one read just before.
        assertTrue(auth.refreshToken().let { it.isNotEmpty() && it != token })
        assertTrue(auth.logout())
        assertFalse(auth.isUserAuthorized())
        auth.forgotPassword(email).ok()
        // The reset code is read from the mail sent by forgotPassword, and the login that follows
        // uses the new password.
        auth.setNewPassword(ResetPassRequest(email, "secret56", mailed(email, "Reset"))).ok()
        assertEquals(profile.userId, auth.login(LoginRequest(email, "secret56", "")).ok().userId)
        auth.sendVerificationCode(email).ok()
        val google = SocialProfile("g-token", SocialType.GOOGLE, email, "Ann", "Lee", "")
        // Facebook was revoked above, so after the Google sign-in with the mailed verification
        // code only google is expected among the linked networks.
        assertEquals(listOf("google"), auth.loginRegisterSocial(google, null, mailed(email, "Your verification")).ok().socialNetworks)
        auth.deleteProfile().ok()

        // a booking by a newcomer mails an activation link
        val newcomer = newEmail("new")
        // The activation token is the last path segment of that mail's body, and activating with
        // it returns the newcomer's email.
        book(tour, newcomer, upcoming, live = false)
        assertEquals(newcomer, auth.activateAccount(ActivateRequest(mailed(newcomer, "Activate"))).ok().email)
    }

    /**
     * Bytes uploaded by the profile image call, decoded once here and sent again as Base64 without
     * line wraps.
     */
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)
}
