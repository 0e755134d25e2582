/*
 * Runs a tour booking screen. It collects contact fields, fills them from the stored profile once
 * the user is signed in, enables the two booking buttons, and submits the booking through the tour
 * repository. Field edits, sign-in changes and payment method changes each rerun
 * handleButtonsState. bookTour copies the fields and the payment method into one reused
 * BookingRequest and sends it. When the returned payment intent needs more action,
 * stripePayManager takes over, and the overrides onReCompletePayment and onPaymentFinished resend
 * the same request with the booking and intent ids. While a reservation exists, a ten-minute
 * countdown runs, and the reservation is deleted when the view model is cleared.
 */
package com.dorrelio.android.mobileapp.view.tour.booking

import android.content.Context
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.DeleteEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.payment.BasePaymentViewModel
import com.dorrelio.android.mobileapp.view.base.payment.PaymentMode
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthAction
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthType
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingFieldsData
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingRequest
import com.dorrelio.android.mobileapp.view.tour.booking.data.isAllFieldValid
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.model.StripeIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * PaymentMode.PAID is passed to the base class for every book type; free bookings are told apart
 * only through bookData.bookType.
 */
class BookingViewModel(
    context: Context,
    private val authRepository: AuthRepository,
    private val tourRepository: TourRepository,
    private val bookData: BookData
) : BasePaymentViewModel(context, PaymentMode.PAID) {

    /**
     * This default provider has no email; the two-argument initPaymentFlow replaces it with one
     * that carries the email.
     */
    override var ephemeralKeyProvider: EphemeralKeyProvider = BookingEphemeralKeyProvider(authRepository)
    /**
     * completePayment sets GooglePay and booking sets Card, each only while this is still empty,
     * so the first value set stays, as nothing here clears it.
     */
    var paymentType = ""
    private val authCallback = SingleLiveEvent<BookingFieldsData>()
    private val fieldsData = MutableLiveData(BookingFieldsData())
    private val socialAuthAction = SingleLiveEvent<SocialAuthAction>()
    /**
     * Remaining reservation time in milliseconds, posted once per second and set to 0 when the
     * countdown ends.
     */
    private val timerMillisUntilFinished = MutableLiveData<Long>()
    private var reserveTimer: CountDownTimer? = null
    private val finishingBooking = MutableLiveData<BookingSuccessData>()
    private val proceedBookingButtonEnabled = MutableLiveData(false)
    private val bookingButtonEnabled = MutableLiveData(false)
    private val setUpConditionalInputs = MutableLiveData<Unit>()
    val currencyManager = tourRepository.currencyManager
    /**
     * One instance is reused by bookTour and by both re-complete paths, so fields and payment data
     * set earlier are still on it when the request is resent.
     */
    private val bookingRequest = BookingRequest(bookData)
    /**
     * Stays null until the first successful booking response, so finishBooking and both
     * re-complete overrides do nothing before then.
     */
    private var resultData: BookingSuccessData? = null

    init {
        updateCurrency()
        onAmountChanged(bookData.payablePrice)
        initReserveTimer()
        // observeForever needs no lifecycle owner, so selecting a payment method rechecks the
        // buttons even when no screen is observing.
        paymentMethodSelected
            .asLiveData(backgroundJob)
            .observeForever { handleButtonsState() }
    }

    fun observeFieldsData(): LiveData<BookingFieldsData> = fieldsData
    fun observeAuthCallback(): SingleLiveEvent<BookingFieldsData> = authCallback
    fun observeTimerMillisUntilFinished(): LiveData<Long> = timerMillisUntilFinished
    fun observeFinishingBooking(): LiveData<BookingSuccessData> = finishingBooking
    fun observeAuthAction(): LiveData<SocialAuthAction> = socialAuthAction
    fun observeProceedBookingButtonEnabled(): LiveData<Boolean> = proceedBookingButtonEnabled
    fun observeBookingButtonEnabled(): LiveData<Boolean> = bookingButtonEnabled
    fun observeSetUpConditionalInputs(): LiveData<Unit> = setUpConditionalInputs

    /**
     * Every auth emission rechecks the buttons; for FREE_CONFIRMED_AND_GUARANTEED the booking
     * button depends on sign-in, so this recheck is what enables it after login.
     */
    fun observeAuthState(): LiveData<Boolean> {
        return authRepository.observeAuthState()
            .onEach { authorized ->
                if (authorized) {
                    handleProfile()
                }
                handleButtonsState()
            }.asLiveData(backgroundJob)
    }

    private fun updateCurrency() {
        backgroundScope.launch { tourRepository.updateCurrencyRate() }
    }

    fun initPaymentFlow(fragment: Fragment, email: String) {
        // Swapped in before the base setup runs, so the flow starts with the email-aware provider.
        ephemeralKeyProvider = BookingEphemeralKeyProvider(authRepository, email)
        initPaymentFlow(fragment)
    }

    /**
     * Edits the current fields object in place. Empty fields are filled from the local profile and
     * typed values are kept, so a typed first name "Ann" stays even if the profile says "Anna".
     * For FREE_CONFIRMED_AND_GUARANTEED the email is always replaced by the profile email.
     */
    private fun handleProfile() {
        backgroundScope.launch {
            val profile = authRepository.getLocalProfile()
            // The live data starts with a BookingFieldsData and setFieldsData only posts non-null
            // data, so the value is present here.
            val fieldsData = fieldsData.value!!
            if (bookData.bookType == BookType.FREE_CONFIRMED_AND_GUARANTEED ||
                bookData.bookType == BookType.FREE_CONFIRMED_AND_GUARANTEED ||
                fieldsData.email.isEmpty()) {
                fieldsData.email = profile.email
            }
            if (fieldsData.firstName.isEmpty()) {
                fieldsData.firstName = profile.firstName
            }
            if (fieldsData.lastName.isEmpty()) {
                fieldsData.lastName = profile.lastName
            }
            if (fieldsData.phone.isEmpty()) {
                fieldsData.phone = profile.phone
            }
            fieldsData.isUpdate = true
            authCallback.postValue(fieldsData)
            // authCallback gets the filled data first. fieldsData receives it 800 ms later, and
            // isUpdate = true marks it as coming from the profile.
            delay(800)
            this@BookingViewModel.fieldsData.postValue(fieldsData)
        }
    }

    fun setFieldsData(data: BookingFieldsData) {
        // isUpdate = false marks user-entered data, unlike the profile fill in handleProfile.
        data.isUpdate = false
        fieldsData.postValue(data)
        // The new data is passed in directly because postValue applies later, and reading
        // fieldsData.value now could still give the old fields.
        handleButtonsState(data)
    }

    private fun handleButtonsState(data: BookingFieldsData? = null) {
        // The proceed button needs only valid fields, while the booking button also needs the
        // book-type condition. For example, a PAID booking with valid fields and no payment method
        // gives proceed true and booking false.
        val dataCheck = (data ?: fieldsData.value).isAllFieldValid()
        val shouldAllow = isAllConditionsMet() && dataCheck
        proceedBookingButtonEnabled.postValue(dataCheck)
        bookingButtonEnabled.postValue(shouldAllow)
        // Fired after every recheck so the screen can re-evaluate its conditional inputs.
        setUpConditionalInputs.postValue(Unit)
    }

    private fun isAllConditionsMet() =
        when (bookData.bookType) {
            BookType.FREE_CONFIRMED -> true
            BookType.FREE_CONFIRMED_AND_GUARANTEED -> authRepository.isUserAuthorized()
            // Only the first element of the selected pair decides whether a payment method is
            // chosen.
            BookType.PAID -> paymentMethodSelected.value.first != null
            else -> false
        }

    fun bookTour() {
        val fields = fieldsData.value
        // This is null for free bookings with no method chosen, and the null is passed on to the
        // request.
        val paymentData = paymentMethodSelected.value.first
        bookingRequest.setFields(fields)
        bookingRequest.setPaymentData(paymentData)

        fields?.run {
            // The profile update runs in its own coroutine and is not awaited, so booking starts
            // without waiting for it.
            editUserProfile(firstName, lastName, phone)
        }

        booking()
    }

    private fun editUserProfile(firstName: String, lastName: String, phone: String) {
        backgroundScope.launch {
            val profile = authRepository.getLocalProfile().apply {
                this.firstName = firstName
                this.lastName = lastName
                this.phone = phone
            }
            authRepository.updateUserData(profile)
        }
    }

    override fun completePayment() {
        if (paymentType.isEmpty()) {
            paymentType = GOOGLE_PAY_TYPE
        }
        bookTour()
    }

    private fun booking() {
        if (paymentType.isEmpty()) {
            paymentType = CARD_TYPE
        }
        loadingState.postValue(true)
        backgroundScope.launch {
            // There are four outcomes. An empty intent status with a reference number finishes the
            // booking. An empty status without one shows the default error. A Succeeded status
            // finishes the booking. Any other status hands the client secret to stripePayManager
            // for its next action.
            when (val response = tourRepository.bookTour(bookData.tour.id, bookingRequest)) {
                is DataResponse -> {
                    loadingState.postValue(false)
                    val bookingData = response.data
                    val intent = bookingData.paymentIntent
                    // Stored before branching so finishBooking and the re-complete overrides can
                    // read the booking id and intent.
                    resultData = bookingData
                    when {
                        intent.status.isEmpty() -> {
                            if (bookingData.refNumber.isNotEmpty()) {
                                finishBooking()
                            } else {
                                val msgInfo = handleDefaultError()
                                messageState.postValue(msgInfo)
                            }
                        }
                        intent.status == StripeIntent.Status.Succeeded.code -> finishBooking()
                        else -> stripePayManager?.handleNextAction(intent.clientSecret)
                    }
                }
                is ErrorResponse -> {
                    debugLog("BookingViewModel", response.error.devMessage)
                    val msgInfo = handleDefaultError(response)
                    messageState.postValue(msgInfo)
                    loadingState.postValue(false)
                }
            }
        }
    }

    override fun onReCompletePayment(intentId: String) {
        resultData?.let {
            // Resends the stored booking with the intent id supplied by the caller instead of the
            // one from the last response.
            bookingRequest.setReCompleteData(it.bookingId, intentId)
            booking()
        }
    }

    override fun onPaymentFinished() {
        resultData?.let {
            // Resends using the intent id from the last response.
            bookingRequest.setReCompleteData(it.bookingId, it.paymentIntent.id)
            booking()
        }
    }

    private fun finishBooking() {
        resultData?.let { data ->
            if (bookData.bookType == BookType.FREE_CONFIRMED) {
                // Records the current time only for FREE_CONFIRMED bookings.
                tourRepository.saveConfirmedBookTime(System.currentTimeMillis())
            }
            // Copies the payment label chosen earlier into the result shown on completion.
            data.paymentType = paymentType
            finishingBooking.postValue(data)
        }
    }

    fun loginRegister(
        socialProfile: SocialProfile,
        verificationPassword: String? = null,
        verificationCode: String? = null
    ) {
        backgroundScope.launch {
            loadingState.postValue(true)
            // The password and code arguments are null on the first attempt and supplied on a
            // retry after a PASSWORD_OR_CODE_REQUIRED action.
            when (val response = authRepository.loginRegisterSocial(socialProfile, verificationPassword, verificationCode)) {
                is DataResponse -> {
                    authRepository.saveProfile(response.data)
                    // handleProfile launches its own coroutine with an 800 ms delay, so loading is
                    // cleared before the fields are refilled.
                    handleProfile()
                    loadingState.postValue(false)
                }
                is ErrorResponse -> {
                    loadingState.postValue(false)
                    // API codes: 2 - e-mail required, 3 - password or code required
                    when (response.apiCode) {
                        2 -> {
                            val action = SocialAuthAction(SocialAuthType.EMAIL_REQUIRED, socialProfile)
                            socialAuthAction.postValue(action)
                        }
                        3 -> {
                            val action = SocialAuthAction(SocialAuthType.PASSWORD_OR_CODE_REQUIRED, socialProfile)
                            socialAuthAction.postValue(action)
                        }
                        else -> {
                            val msgInfo = handleDefaultError(response)
                            messageState.postValue(msgInfo)
                        }
                    }
                }
            }
        }
    }

    private fun initReserveTimer() {
        // The countdown starts only when the booking holds a reservation; otherwise no time is
        // ever posted.
        if (bookData.reserveData != null) {
            // It runs 600000 ms in 1000 ms steps, so the first tick posts about 599000.
            reserveTimer = object : CountDownTimer(RESERVE_TIME, 1000) {
                override fun onTick(milSec: Long) { timerMillisUntilFinished.postValue(milSec) }
                override fun onFinish() { timerMillisUntilFinished.postValue(0) }
            }.start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelled first so no tick posts after the view model is gone.
        reserveTimer?.cancel()
        // Release the reservation in a scope that outlives this view model
        CoroutineScope(Dispatchers.IO + Job()).launch {
            bookData.reserveData?.let {
                val data = DeleteEventReservationRequest(it.eventId)
                tourRepository.deleteEventReservation(data)
            }
        }
    }

    companion object {
        private const val GOOGLE_PAY_TYPE = "GooglePay"
        private const val CARD_TYPE = "Card"
        /**
         * 600000 ms is ten minutes of reservation time.
         */
        private const val RESERVE_TIME = 600000L
    }
}
