/*
 * Drives the tour booking selection dialog. It holds one mutable BookData, keeps its person and
 * child counts within limits, reprices it by the tour's price type, and publishes the results
 * through LiveData. Every count change runs calculatePrice, which picks a pricing routine, fills
 * totalPrice and payablePrice, and posts either a free-type or a paid-type state. It then reposts
 * the same BookData object. Construction sets the initial book type and runs one pricing pass, so
 * observers get a value right away. continueBooking passes the data on, first reserving places
 * through the repository when the availability has a limit.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.LimitStatus
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.PlaceEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.PriceType
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.internal.toApiString
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class SelectedTourViewModel(
    private val tourRepository: TourRepository,
    private val data: BookData
) : CommonViewModel() {

    val currencyManager: CurrencyManager = tourRepository.currencyManager
    /**
     * Holds the constructor's BookData instance; the methods below mutate data in place and repost
     * it here, so observers see that one object.
     */
    private val bookData = MutableLiveData(data)
    private val freeType = MutableLiveData<DorreLio>()
    private val paidType = MutableLiveData<PaidTour>()
    private val continueBooking = SingleLiveEvent<BookData>()
    private val undefinedPriceError = SingleLiveEvent<MessageInfo>()
    /**
     * The person cap is the smaller of the reserve limit and the per-booking maximum, and the
     * limit counts only when its status is HAS_LIMIT; e.g. limit 3 with a maximum of 10 gives 3,
     * while limit 12 gives 10.
     */
    val maxPersons = if (
        data.availableReserve.limitStatus == LimitStatus.HAS_LIMIT &&
        data.availableReserve.limit < data.maxPersonsPerBooking
    ) {
        data.availableReserve.limit
    } else {
        data.maxPersonsPerBooking
    }

    /**
     * init comes after the property initializers above, so maxPersons and the LiveData fields
     * exist before the first pricing pass posts to them.
     */
    init {
        initialize()
    }

    fun observeBookData(): LiveData<BookData> = bookData

    fun observeFreeType(): LiveData<DorreLio> = freeType

    fun observePaidType(): LiveData<PaidTour> = paidType

    fun observeContinueBooking(): LiveData<BookData> = continueBooking

    fun observerUndefinedPriceError(): SingleLiveEvent<MessageInfo> = undefinedPriceError

    private fun initialize() {
        // A positive incoming price per person starts as PAID; anything else defaults to the
        // confirmed-and-guaranteed free type, which calculatePrice may still change.
        if (data.pricePerPerson > 0) {
            selectPaid()
        } else {
            selectConfirmedAndGuaranteed()
        }

        calculatePrice()
    }

    fun selectConfirmedAndGuaranteed() {
        data.bookType = BookType.FREE_CONFIRMED_AND_GUARANTEED
    }

    fun selectConfirmed() {
        data.bookType = BookType.FREE_CONFIRMED
    }

    private fun selectPaid() {
        data.bookType = BookType.PAID
    }

    /**
     * Counts move by one, and only a real change triggers a reprice; persons stay between
     * minPersons and maxPersons, and children between 0 and the tour's child limit.
     */
    fun increasePersons() {
        if (data.persons < maxPersons) {
            data.persons++
            calculatePrice()
        }
    }

    fun decreasePersons() {
        if (data.persons > data.minPersons) {
            data.persons--
            calculatePrice()
        }
    }

    fun increaseChildren() {
        if (data.children < data.tour.tourChildren) {
            data.children++
            calculatePrice()
        }
    }

    fun decreaseChildren() {
        if (data.children > 0) {
            data.children--
            calculatePrice()
        }
    }

    /**
     * UNDEFINED only posts an unknown-error message and leaves the prices untouched, but bookData
     * is reposted after every branch.
     */
    private fun calculatePrice() {
        when (data.priceType) {
            PriceType.FREE -> dorreLioLogic()
            PriceType.PAID -> calculatePaid()
            PriceType.PAID_STATIC -> calculatePaidStatic()
            PriceType.RANGES -> calculateRanges()
            PriceType.GROUP -> calculateGroup()
            PriceType.GROUP_STATIC -> calculateGroupStatic()
            PriceType.UNDEFINED -> messageState.postValue(MessageInfo(stringProvider.unknownErrorMessage))
        }
        bookData.postValue(data)
    }

    private fun dorreLioLogic() {
        data.totalPrice = 0.0
        data.pricePerPerson = 0.0
        data.payablePrice = 0.0
        // Four or more persons mark the free state as a group, and ccReq equal to 1 marks a credit
        // card as required.
        freeType.postValue(
            DorreLio(
                isGroup = data.persons >= 4,
                is24HoursPassed = is24HoursPassed(),
                isCreditCardRequired = data.tour.ccReq == 1,
                maxChildren = data.tour.tourChildren
            )
        )
    }

    private fun paidLogic() {
        selectPaid()
        // The flag is true when bid is anything other than 1; e.g. bid 0.5 on a total of 60 gives
        // a payable price of 30.
        paidType.postValue(PaidTour(data.payablePrice != data.totalPrice))
    }

    private fun calculatePaid() {
        // The tour fee applies only above upTo persons and up to the per-booking maximum; e.g.
        // with upTo 2, three persons pay 3 × fee, while two persons fall back to a free type. Paid
        // bookings also reset children to zero.
        if (
            data.persons > data.tour.upTo &&
            data.persons <= data.maxPersonsPerBooking
        ) {
            data.pricePerPerson = data.tour.fee
            data.totalPrice = data.pricePerPerson * data.persons
            data.payablePrice = data.pricePerPerson * data.bid * data.persons
            data.children = 0
            paidLogic()
        } else {
            // Keeps a free type the user already picked and sets the default when none is set or
            // the type is still PAID.
            if (data.bookType == null || data.bookType == BookType.PAID) {
                selectConfirmedAndGuaranteed()
            }
            dorreLioLogic()
        }
    }

    private fun calculatePaidStatic() {
        data.totalPrice = data.pricePerPerson * data.persons
        data.payablePrice = data.pricePerPerson * data.bid * data.persons
        paidLogic()
    }

    private fun calculateRanges() {
        // Each range whose inclusive start..finish bounds contain the person count sets
        // pricePerPerson, and every iteration then reprices from the current value: zero gives the
        // free state, anything else the paid totals.
        data.ranges.forEach {
            if (data.persons.toDouble() in it.start..it.finish) {
                data.pricePerPerson = it.price
            }

            if (data.pricePerPerson == 0.0) {
                dorreLioLogic()
            } else {
                data.totalPrice = data.pricePerPerson * data.persons
                data.payablePrice =
                    data.pricePerPerson * data.bid * data.persons
                paidLogic()
            }
        }
    }

    private fun calculateGroup() {
        // groupPrice caps the total: at 20 per person, 3 persons give 60 against a groupPrice of
        // 100, while 6 persons would reach 120 and are charged 100, with payablePrice scaled by
        // bid in both cases.
        if (data.pricePerPerson * data.persons < data.groupPrice) {
            data.totalPrice = data.pricePerPerson * data.persons
            data.payablePrice =
                data.pricePerPerson * data.bid * data.persons
        } else {
            data.totalPrice = data.groupPrice
            data.payablePrice = data.groupPrice * data.bid
        }
        paidLogic()
    }

    private fun calculateGroupStatic() {
        // A static group price is charged once whatever the person count, so the total equals
        // pricePerPerson.
        data.payablePrice = data.pricePerPerson * data.bid
        data.totalPrice = data.pricePerPerson
        paidLogic()
    }

    fun continueBooking() {
        // With a HAS_LIMIT reserve, places are reserved first on the background scope, and the
        // booking continues only after a DataResponse stores reserveData; without a limit it
        // continues at once.
        if (data.availableReserve.limitStatus == LimitStatus.HAS_LIMIT) {
            PlaceEventReservationRequest(
                data.tour.id,
                data.selectedDate.toApiString(),
                data.time,
                data.selectedLanguage,
                data.persons
            ).let { request ->
                backgroundScope.launch {
                    loadingState.postValue(true)
                    val result = tourRepository.setTourPlaceEventReservation(request)
                    if (result is DataResponse) {
                        data.reserveData = result.data
                        continueBooking.postValue(data)
                    } else if (result is ErrorResponse) {
                        debugLog("SelectedTourViewModel", result.error.devMessage)
                        messageState.postValue(handleDefaultError(result))
                        loadingState.postValue(false)
                    }
                }
            }
        } else {
            continueBooking.postValue(data)
        }
    }

    // True while less than 24 hours have elapsed since the confirmed booking time
    private fun is24HoursPassed(): Boolean {
        // 24 hours in milliseconds, added to the stored confirmation time to get the deadline.
        val timeForConfirm = 86400000L
        val confirmDeadline = tourRepository.getConfirmedBookTime() + timeForConfirm
        return confirmDeadline > System.currentTimeMillis()
    }
}
