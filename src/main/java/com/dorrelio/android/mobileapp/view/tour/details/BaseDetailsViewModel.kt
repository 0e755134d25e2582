/*
 * Turns a chosen tour date, time and language into a booking summary for the tour details screens.
 * setSelectedTime builds a reserve request from tourInfo and runs it on backgroundScope. A
 * successful result goes to continueBook, and an error is posted to reservationError. continueBook
 * sorts the tour's pricing into a PriceType, works out the person bounds, bid rate and prices, and
 * posts a BookData through selectedAllData. Subclasses supply tourInfo and cityName, and both are
 * read again when the result arrives.
 */
package com.dorrelio.android.mobileapp.view.tour.details

import android.content.Context

import androidx.lifecycle.LiveData

import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.PriceType
import com.dorrelio.android.mobileapp.data.datasource.model.Ranges
import com.dorrelio.android.mobileapp.data.datasource.model.TourAvailableReserveRequest
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.internal.toApiString
import com.dorrelio.android.mobileapp.internal.toSafeDouble
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

import org.joda.time.DateTime

/**
 * Subclasses must set tourInfo before setSelectedTime is called, otherwise that call does nothing.
 */
abstract class BaseDetailsViewModel(private val repository: AuthRepository) : CommonViewModel() {

    abstract var tourInfo: TourInfo?

    abstract var cityName: String

    /**
     * Posted only when the price type is resolved. An UNDEFINED price type goes to messageState
     * instead.
     */
    private var selectedAllData = SingleLiveEvent<BookData>()

    private val reservationError = SingleLiveEvent<MessageInfo>()

    fun observeReservationErrorMessage(): LiveData<MessageInfo> = reservationError

    fun observeSelectedAllData(): LiveData<BookData> = selectedAllData

    /**
     * Returns at once, and results arrive through the observers. loadingState is true while the
     * request runs and is reset to false after either outcome. liveTour picks the live-event
     * reserve call and is carried into BookData.
     */
    fun setSelectedTime(context: Context, selectedLanguage: String, selectedTime: String, selectedDateTime: DateTime, liveTour: Boolean = false) {
        tourInfo?.let { tour ->
            val tourAvailableReserveRequest = TourAvailableReserveRequest(tour.id, selectedDateTime.toApiString(), selectedTime, selectedLanguage)
            backgroundScope.launch {
                loadingState.postValue(true)
                repository.getAvailableTourReserve(tourAvailableReserveRequest)
                val reserveResult = if (liveTour) repository.getAvailableTourReserveLiveEvent(tourAvailableReserveRequest) else repository.getAvailableTourReserve(tourAvailableReserveRequest)
                if (reserveResult is DataResponse) {
                    continueBook(context, selectedLanguage, selectedTime, selectedDateTime, reserveResult.data, liveTour)
                } else if (reserveResult is ErrorResponse) {
                    // Errors are logged, then converted by handleDefaultError into a message for
                    // the error observer.
                    debugLog(BaseDetailsViewModel::class.java.simpleName, reserveResult.error.devMessage)
                    val errorMessage = handleDefaultError(reserveResult)
                    reservationError.postValue(errorMessage)
                }
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Runs inside the background coroutine, so every result is delivered with postValue.
     */
    private fun continueBook(context: Context, selectedLanguage: String, selectedTime: String, selectedDateTime: DateTime, availableReserve: AvailableTourReserve, liveTour: Boolean) {
        tourInfo?.let { tour ->
            var priceType = PriceType.UNDEFINED
            val ranges = mutableListOf<Ranges>()

            // A pricing object takes precedence over the flat price. The flat-price branches run
            // only when pricing is null.
            if (tour.pricing != null) {
                if (tour.pricing!!.type == TOUR_PRICING_TYPE_GROUP) {
                    // For group pricing the second entry is a flag that selects a static group
                    // price. The first entry is the price itself.
                    priceType = if (tour.pricing!!.pricing[1] as Boolean) PriceType.GROUP_STATIC else PriceType.GROUP
                } else if (tour.pricing!!.type == TOUR_PRICING_TYPE_RANGES) {
                    priceType = PriceType.RANGES
                    (tour.pricing!!.pricing as List<List<String>>).forEach {
                        // Each row holds three strings, and an empty string becomes 0.0. For
                        // example, ["1","5","20"] gives Ranges(1.0, 5.0, 20.0).
                        ranges.add(Ranges(if (it[0].isEmpty()) 0.0 else it[0].toSafeDouble(), if (it[1].isEmpty()) 0.0 else it[1].toSafeDouble(), if (it[2].isEmpty()) 0.0 else it[2].toSafeDouble()))
                    }
                }
            } else if (tour.price.toSafeDouble() != 0.0 && tour.price.toSafeDouble() != -1.0) {
                priceType = PriceType.PAID_STATIC
            } else if (tour.price.toSafeDouble() == 0.0 && tour.limit > tour.upTo && tour.fee != 0.0) {
                priceType = PriceType.PAID
            } else if (tour.price.toSafeDouble() == 0.0 || tour.limit <= tour.upTo || tour.fee == 0.0) {
                priceType = PriceType.FREE
            }

            // ranges pricing takes its person bounds from the first and last range
            val newMinPersons = if (priceType == PriceType.RANGES) ranges.first().start.toInt() else tour.minPersons
            val newLimit = if (priceType == PriceType.RANGES) ranges.last().finish.toInt() else tour.limit

            // fullCharge always charges the whole amount. PAID tours use a fixed 0.2, and the
            // others use the bid for the selected language.
            val bidRate = if (tour.fullCharge) 1.0 else {
                if (priceType == PriceType.PAID) {
                    0.2
                } else {
                    if (selectedLanguage == "Spanish") tour.bidEs else tour.bidEn
                }
            }
            // GROUP_STATIC reads the per-person price from the first pricing entry. All other
            // types read it from the flat price.
            val price = (if (priceType == PriceType.GROUP_STATIC) tour.pricing!!.pricing[0].toString() else tour.price).toSafeDouble()

            val selectedAllData = BookData(
                    tour = tour,
                    selectedLanguage = selectedLanguage,
                    selectedDate = selectedDateTime,
                    time = selectedTime,
                    minPersons = newMinPersons,
                    maxPersonsPerBooking = newLimit,
                    groupPrice = if (priceType == PriceType.GROUP) (tour.pricing?.pricing?.get(0) as String).toSafeDouble() else 0.0,
                    bid = bidRate,
                    ranges = ranges,
                    availableReserve = availableReserve,
                    liveTour = liveTour,
                    priceType = priceType,
                    pricePerPerson = price,
                    persons = newMinPersons,
                    payablePrice = tour.price.toSafeDouble() * bidRate * newMinPersons,
                    cityName = cityName)

            // An unresolved pricing shows a generic error, and no booking or analytics event is
            // sent.
            if (priceType == PriceType.UNDEFINED) {
                messageState.postValue(MessageInfo(stringProvider.unknownErrorMessage))
            } else {
                this.selectedAllData.postValue(selectedAllData)
                AnalyticsManager.addToCart(context, tour, selectedLanguage, cityName)
            }
        }
    }

    companion object {
        /**
         * Compared against tour.pricing.type to choose the group or ranges branch.
         */
        private const val TOUR_PRICING_TYPE_GROUP = "group"
        private const val TOUR_PRICING_TYPE_RANGES = "ranges"
    }
}
