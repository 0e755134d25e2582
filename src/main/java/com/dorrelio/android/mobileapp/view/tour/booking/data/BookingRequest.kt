/*
 * Builds the Gson-serialized body of a booking API call: tour details are copied once from
 * BookData at construction, while contact, payment and completion fields stay at defaults until
 * the setters fill them. setFields clears complete and intentId, so calling it after
 * setReCompleteData undoes that re-complete marking.
 */
package com.dorrelio.android.mobileapp.view.tour.booking.data

import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.internal.toApiString
import com.google.gson.annotations.SerializedName
import com.stripe.android.model.PaymentMethod

class BookingRequest(bookData: BookData) {

    @SerializedName("tourlang")
    private var tourLanguage: String? = bookData.selectedLanguage
    @SerializedName("tourdate")
    private val tourDate: String? = bookData.selectedDate.toApiString()
    @SerializedName("tourtime")
    private val tourTime: String? = bookData.time
    @SerializedName("tourguests")
    private val tourGuests: Int = bookData.persons
    @SerializedName("children")
    private val children: Int = bookData.children
    @SerializedName("guaranteed")
    private val guaranteed: Int? = when (bookData.bookType) {
        BookType.FREE_CONFIRMED -> 0
        BookType.FREE_CONFIRMED_AND_GUARANTEED -> 1
        else -> null
    }
    @SerializedName("totalprice")
    private val totalPrice: Double = bookData.totalPrice
    @SerializedName("is_booking_from_running_guide")
    private val isBookingFromRunningGuide: Int = if (bookData.liveTour) 1 else 0
    @SerializedName("fname")
    private var firstName: String = String()
    @SerializedName("lname")
    private var lastName: String = String()
    @SerializedName("email")
    private var email: String = String()
    @SerializedName("mobile")
    private var mobile: String = String()
    @SerializedName("method")
    private var methodId: String? = null
    @SerializedName("stripe_customer_id")
    private var stripeCustomerId: String? = null
    @SerializedName("pick-up")
    private var pickUpLocation: String? = null
    @SerializedName("complete")
    private var complete: Int? = null
    @SerializedName("booking_id")
    private var bookingId: Long? = null
    @SerializedName("intent_id")
    private var intentId: String? = null

    fun setFields(data: BookingFieldsData?) {
        // Null data leaves every field as it was.
        data?.run {
            // Resets the re-complete markers so a fresh submission is not sent as a completion;
            // bookingId is left untouched.
            complete = null
            intentId = null
            this@BookingRequest.firstName = this.firstName
            this@BookingRequest.lastName = this.lastName
            this@BookingRequest.email = this.email
            mobile = this.phone
            // Inside run the unqualified pickUpLocation is the form's string, so an empty entry
            // keeps the previous value (null by default) rather than sending an empty string.
            if (pickUpLocation.isNotEmpty()) this@BookingRequest.pickUpLocation = this.pickUpLocation
        }
    }

    /**
     * A null paymentMethod clears both methodId and stripeCustomerId.
     */
    fun setPaymentData(paymentMethod: PaymentMethod?) {
        methodId = paymentMethod?.id
        stripeCustomerId = paymentMethod?.customerId
    }

    /**
     * Marks the request as completing an existing booking by setting complete to 1 together with
     * the booking and intent ids.
     */
    fun setReCompleteData(bookingId: Long, intentId: String) {
        complete = 1
        this.bookingId = bookingId
        this.intentId = intentId
    }
}
