/*
 * Converts the booking-related network response objects into the app's booking models, with one
 * stateless function per response type. Most functions replace each missing field with a fixed
 * default: 0 or 0L for ids and counts, an empty string for text, false for flags and an empty list
 * for lists. The result is a model whose fields need no null checks. The edit-info, availability
 * and current-booking mappers are the exception: they keep nullable values as they are. The
 * edit-info mapper calls the availability and current-booking mappers for its nested objects, and
 * the success mapper hands the payment intent to StripeMapper.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.AllBookings
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingCurrent
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingShortInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.data.datasource.model.BookingTips
import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.CancelReasonModel
import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingAvailabilityData
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingCurrentData
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditInfoResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingShortData
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.CancelResult
import com.dorrelio.android.mobileapp.data.datasource.model.response.RunningTourBookingResponse
import com.dorrelio.android.mobileapp.internal.toLatLng

object BookingMapper {

    /**
     * Here the response's data is read without a null check, so its type is non-nullable. Each of
     * the three lists (previous, upcoming, live) goes through mapBookingsList, so any of them may
     * be null and still comes out as an empty list.
     */
    fun mapResponseToBookingsModel(it: BookingsResponse): AllBookings {
        return AllBookings(
            previousBookings = mapBookingsList(it.data.previous),
            upcomingBookings = mapBookingsList(it.data.upcoming),
            liveBookings = mapBookingsList(it.data.live)
        )
    }

    /**
     * A null list becomes an empty list through orEmpty rather than null, and the order of items
     * is kept. Within each item, every null field gets its default. For example, a booking with
     * only bookingId = 7 set comes out as bookingId 7, empty strings for all text fields, status
     * 0, eventId 0L and both availability flags false.
     */
    private fun mapBookingsList(bookings: List<BookingShortData>?): List<BookingShortInfo> {
        return bookings?.map { booking ->
            BookingShortInfo(
                bookingId = booking.bookingId ?: 0,
                bookingRef = booking.bookingRef ?: "",
                tourPicture = booking.tourPicture ?: "",
                providerPicture = booking.providerPicture ?: "",
                tourType = booking.tourType ?: "",
                tourName = booking.tourName ?: "",
                providerName = booking.providerName ?: "",
                tourDate = booking.tourDate ?: "",
                tourStartTime = booking.tourStartTime ?: "",
                tourLanguage = booking.tourLanguage ?: "",
                bookingStatus = booking.bookingStatus ?: 0,
                eventId = booking.eventId ?: 0L,
                reviewAvailable = booking.reviewAvailable ?: false,
                tipAvailable = booking.tipAvailable ?: false
            )
        }.orEmpty()
    }

    /**
     * If the whole data block is null, every field takes its default and tips is null, so callers
     * get a blank but valid BookingDetailsInfo. The guest count is read from numberOfQuests.
     */
    fun mapResponseToBookingModel(it: BookingDetailsResponse): BookingDetailsInfo {
        return BookingDetailsInfo(
            conversationAvailable = it.data?.availableConversation ?: false,
            bookingRef = it.data?.bookingRef ?: "",
            bookingId = it.data?.bookingId ?: 0,
            tourName = it.data?.tourName ?: "",
            providerName = it.data?.providerName ?: "",
            tourDate = it.data?.tourDate ?: "",
            tourTime = it.data?.tourTime ?: "",
            tourLanguage = it.data?.tourLanguage ?: "",
            numberOfGuests = it.data?.numberOfQuests ?: 0,
            numberOfChildren = it.data?.numberOfChildren ?: 0,
            providerId = it.data?.providerId ?: 0L,
            cancelHash = it.data?.cancelHash ?: "",
            tourMeetingPoint = it.data?.tourMeetingPoint ?: "",
            onArrival = it.data?.onArrival ?: "",
            includes = it.data?.includes ?: arrayListOf(),
            tourImage = it.data?.tourImage ?: "",
            tourNotes = it.data?.tourNotes ?: "",
            tourCoordinates = it.data?.tourCoordinates ?: "",
            bookingStatus = it.data?.bookingStatus ?: 0,
            totalCost = it.data?.totalCost ?: "",
            paid = it.data?.paid ?: "",
            leftToPay = it.data?.leftToPay ?: "",
            tipAvailable = it.data?.tipAvailable ?: false,
            blockCancelByTime = it.data?.blockCancelByTime ?: false,
            tips = it.data?.tips?.let { tips ->
                BookingTips(
                    sum = tips.sum ?: 0.0,
                    date = tips.date ?: 0L
                )
            },
            isBookingChangeAllowed = it.data?.isBookingChangeAllowed ?: false
        )
    }

    /**
     * Unlike the other mappers, this one applies no defaults. A null data block gives a
     * BookingEditInfo whose fields are all null. The two nested objects are mapped only when they
     * are present.
     */
    fun mapResponseToBookingEditModel(it: BookingEditInfoResponse): BookingEditInfo {
        return BookingEditInfo(
            languages = it.data?.languages,
            times = it.data?.times,
            minCustomers = it.data?.minCustomers,
            limitChildren = it.data?.limitChildren,
            maxAdultsPerBooking = it.data?.maxAdultsPerBooking,
            maxAdultsForFreeBooking = it.data?.maxAdultsForFreeBooking,
            availability = it.data?.availability?.let { availability -> mapResponseToBookingAvailabilityModel(availability) },
            currentBooking = it.data?.currentBooking?.let { current -> mapResponseToBookingCurrentModel(current) }
        )
    }

    /**
     * The input may itself be null. hasLimit is true only when the raw integer flag equals 1, so
     * null, 0 or any other number such as 2 gives false. eventId, limit and paxLimit stay
     * nullable.
     */
    fun mapResponseToBookingAvailabilityModel(it: BookingAvailabilityData?): BookingAvailability {
        return BookingAvailability(
            eventId = it?.eventId,
            hasLimit = it?.hasLimit == 1,
            limit = it?.limit,
            paxLimit = it?.paxLimit
        )
    }

    /**
     * A plain field-by-field copy: nulls pass through unchanged and no defaults are applied.
     */
    fun mapResponseToBookingCurrentModel(it: BookingCurrentData): BookingCurrent {
        return BookingCurrent(
            date = it.date,
            time = it.time,
            persons = it.persons,
            children = it.children,
            languageId = it.languageId,
            tourId = it.tourId,
            availability = it.availability,
            eventId = it.eventId
        )
    }

    fun mapResponseToCancelBookingModel(it: CancelResult): CancelBookingModel {
        // The reasons list is read without a null check. Each reason keeps its position in the
        // list, and its missing id, title or message falls back to 0 or an empty string.
        val reasons = it.reasons.map { reason ->
            CancelReasonModel(
                id = reason.id ?: 0,
                title = reason.title ?: "",
                message = reason.message ?: ""
            )
        }

        return CancelBookingModel(reasons)
    }

    /**
     * Coordinate strings are converted with toLatLng only when they are present, so a missing tour
     * or guide position stays null rather than getting a default location. A missing remaining
     * tour length becomes 0 seconds.
     */
    fun mapResponseToRunningBooking(it: RunningTourBookingResponse): RunningTourBooking {
        return RunningTourBooking(
            bookingRef = it.data.bookingRef ?: "",
            bookingId = it.data.bookingId ?: 0L,
            eventId = it.data.eventId ?: 0L,
            tourName = it.data.tourName ?: "",
            tourLanguage = it.data.tourLanguage ?: "",
            tourImage = it.data.tourImage ?: "",
            tourCoordinates = it.data.tourCoordinates?.toLatLng(),
            lastGuideCoordinates = it.data.lastGuideCoordinates?.toLatLng(),
            tourLengthLeftSec = it.data.tourLengthLeftSec ?: 0,
            bookingStatus = it.data.bookingStatus ?: 0,
            totalCost = it.data.totalCost ?: "",
            paid = it.data.paid ?: "",
            leftToPay = it.data.leftToPay ?: "",
            isFinished = it.data.isFinished ?: false,
            conversationAvailable = it.data.conversationAvailable ?: false,
            tourReviewAvailable = it.data.tourReviewAvailable ?: false,
            tourTipAvailable = it.data.tourTipAvailable ?: false
        )
    }

    /**
     * The payment intent is handed to StripeMapper.mapStripeIntent even when data or the intent is
     * null. The result for null input depends on that mapper. The reference number and booking id
     * fall back to an empty string and 0.
     */
    fun mapResponseToBookingSuccessData(it: BookResponse): BookingSuccessData {
        return BookingSuccessData(
            refNumber = it.data?.refNumber ?: "",
            bookingId = it.data?.bookingId ?: 0,
            paymentIntent = StripeMapper.mapStripeIntent(it.data?.paymentIntent)
        )
    }
}
