/*
 * Wraps the app's backend API as plain, synchronous-looking calls that return a BaseResponse
 * directly rather than taking a callback. Each method takes domain inputs (request models,
 * DeviceData, a SocialProfile, raw ids and strings) and spreads them into named or positional
 * arguments of a DorrelioApi call. It then runs the call through executeRequest and maps the body
 * to domain types with convertResponse. Sign-up, login, password and token-refresh calls go
 * through a client built with authorized = false; most booking, chat, inbox, payment and tour
 * calls go through one built with authorized = true. The class keeps no state besides those two
 * lazily built clients.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.ActivateRequest
import com.dorrelio.android.mobileapp.data.datasource.model.AllBookings
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.DeviceData
import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyFilter
import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.RegistrationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.data.datasource.model.StripePaymentIntent
import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.datasource.model.TourAvailableReserveRequest
import com.dorrelio.android.mobileapp.data.datasource.model.TourNearbyList
import com.dorrelio.android.mobileapp.data.datasource.model.ToursNearbyRequest
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountData
import com.dorrelio.android.mobileapp.data.datasource.network.convertResponse
import com.dorrelio.android.mobileapp.data.datasource.network.executeRequest
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile

/**
 * Nothing is cached between calls. Each method's result depends only on its arguments and on what
 * the server returns.
 */
class RemoteStorage {

    /**
     * The client is built on first access. Kotlin's default lazy is synchronized, so concurrent
     * first calls still create one instance. Ten methods use it: registration, login,
     * loginRegisterSocial, sendVerificationCode, forgotPassword, setNewPassword, activateAccount,
     * setPassword, refreshToken and getBookEphemeral.
     */
    private val dorrelioApi: DorrelioApi by lazy { ApiClient.create(DorrelioApi::class.java, authorized = false) }
    /**
     * Every method not listed for dorrelioApi uses this second client, built with authorized =
     * true. It is also created on first use, so flows that only log in never build it.
     */
    private val authDorrelioApi: DorrelioApi by lazy { ApiClient.create(DorrelioApi::class.java, authorized = true) }

    /**
     * The conversion pairs the mapped Profile with the token read from the same response body. The
     * token is a nullable String, so a successful BaseResponse can still carry a null token that
     * the caller must handle.
     */
    fun registration(registrationData: RegistrationRequest): BaseResponse<Pair<Profile, String?>> =
        dorrelioApi.registration(
            firstName = registrationData.firstName,
            email = registrationData.email,
            password = registrationData.password,
            fcmToken = registrationData.fcmToken,
            deviceToken = registrationData.deviceToken,
            deviceModel = registrationData.deviceModel,
            deviceOs = registrationData.deviceOs,
            appVersion = registrationData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() to it.token }

    /**
     * Same result shape as registration, but without firstName. All request fields come straight
     * from LoginRequest with no checks here, so empty strings reach the server unchanged.
     */
    fun login(loginData: LoginRequest): BaseResponse<Pair<Profile, String?>> =
        dorrelioApi.login(
            email = loginData.email,
            password = loginData.password,
            fcmToken = loginData.fcmToken,
            deviceToken = loginData.deviceToken,
            deviceModel = loginData.deviceModel,
            deviceOs = loginData.deviceOs,
            appVersion = loginData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() to it.token }

    /**
     * The social SDK token is sent as accessToken, and the provider string comes from
     * socialType.apiStringKey. verificationPassword and verificationCode are forwarded as given,
     * including null. Every other profile field is copied from socialProfile without change.
     */
    fun loginRegisterSocial(
        fcmToken: String,
        socialProfile: SocialProfile,
        verificationPassword: String?,
        verificationCode: String?
    ): BaseResponse<Pair<Profile, String?>> =
        dorrelioApi.loginRegisterSocial(
            fcmToken = fcmToken,
            accessToken = socialProfile.token,
            provider = socialProfile.socialType.apiStringKey,
            email = socialProfile.email,
            firstName = socialProfile.firstName,
            lastName = socialProfile.lastName,
            gender = socialProfile.gender,
            birthDay = socialProfile.birthDay,
            avatarUrl = socialProfile.avatarUrl,
            nation = socialProfile.nation,
            phone = socialProfile.phone,
            verifyPassword = verificationPassword,
            verifyCode = verificationCode
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() to it.token }

    /**
     * The empty lambda throws the body away. The Unit result only tells the caller whether the
     * BaseResponse reports success or failure.
     */
    fun sendVerificationCode(email: String): BaseResponse<Unit> =
        dorrelioApi.sendVerificationCode(email)
            .executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * Like sendVerificationCode, only the email is sent, and the body is dropped after
     * executeRequest.
     */
    fun forgotPassword(email: String): BaseResponse<Unit> =
        dorrelioApi.forgotPassword(email)
            .executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * The single password is sent as both password and passwordConfirm, so the server always sees
     * matching values. Any check that the user typed the same password twice must happen before
     * this call.
     */
    fun setNewPassword(
        token: String,
        email: String,
        password: String,
    ): BaseResponse<Unit> =
        dorrelioApi.setNewPassword(
            token = token, email = email, password = password, passwordConfirm = password
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * Sends activateToken together with the device fields. It returns the same Profile and
     * nullable token pair as login, so callers can treat activation as a sign-in.
     */
    fun activateAccount(activateData: ActivateRequest): BaseResponse<Pair<Profile, String?>> =
        dorrelioApi.activateAccount(
            fcmToken = activateData.fcmToken,
            deviceToken = activateData.deviceToken,
            deviceModel = activateData.deviceModel,
            deviceOs = activateData.deviceOs,
            appVersion = activateData.appVersion,
            activateToken = activateData.activateToken
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() to it.token }

    /**
     * This uses the unauthorized client, so the caller must supply the token explicitly; it is
     * sent as token. password is sent twice, as password and passwordRepeat.
     */
    fun setPassword(accessToken: String, password: String): BaseResponse<Unit> =
        dorrelioApi.setPassword(
            token = accessToken,
            password = password,
            passwordRepeat = password
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * The first element of the result is always Unit, so the pair keeps the same shape as login
     * results while only the refreshed token (possibly null) carries data. userToken is passed
     * explicitly as token because this call goes through the unauthorized client.
     */
    fun refreshToken(userToken: String, deviceData: DeviceData): BaseResponse<Pair<Unit, String?>> =
        dorrelioApi.refreshToken(
            token = userToken,
            fcmToken = deviceData.fcmToken,
            deviceToken = deviceData.deviceToken,
            deviceModel = deviceData.deviceModel,
            deviceOs = deviceData.deviceOs,
            appVersion = deviceData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { Unit to it.token }

    /**
     * This goes through the authorized client and also sends the device fields. The server
     * therefore receives both the session's authorization and the identity of this device.
     */
    fun logout(deviceData: DeviceData): BaseResponse<Unit> =
        authDorrelioApi.logout(
            fcmToken = deviceData.fcmToken,
            deviceToken = deviceData.deviceToken,
            deviceModel = deviceData.deviceModel,
            deviceOs = deviceData.deviceOs,
            appVersion = deviceData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    fun getUserProfile(deviceData: DeviceData): BaseResponse<Profile> =
        authDorrelioApi.userProfile(
            fcmToken = deviceData.fcmToken,
            deviceToken = deviceData.deviceToken,
            deviceModel = deviceData.deviceModel,
            deviceOs = deviceData.deviceOs,
            appVersion = deviceData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The avatar is sent as a String; the encoding is the caller's choice, and this method does
     * not convert it. The response is mapped into the updated Profile.
     */
    fun updateImage(avatar: String, deviceData: DeviceData): BaseResponse<Profile> =
        authDorrelioApi.updateImage(
            avatar = avatar,
            fcmToken = deviceData.fcmToken,
            deviceToken = deviceData.deviceToken,
            deviceModel = deviceData.deviceModel,
            deviceOs = deviceData.deviceOs,
            appVersion = deviceData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Only six Profile fields are sent: firstName, lastName, nation, gender, dateOfBirth and
     * phone. Any other field changed on userData is not sent by this call. The returned Profile is
     * the server's version after the update.
     */
    fun updateUserData(
        userData: Profile,
        deviceData: DeviceData
    ): BaseResponse<Profile> =
        authDorrelioApi.updateUserData(
            firstName = userData.firstName,
            lastName = userData.lastName,
            nation = userData.nation,
            gender = userData.gender,
            dateOfBirth = userData.dateOfBirth,
            phone = userData.phone,
            fcmToken = deviceData.fcmToken,
            deviceToken = deviceData.deviceToken,
            deviceModel = deviceData.deviceModel,
            deviceOs = deviceData.deviceOs,
            appVersion = deviceData.appVersion
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Unlike loginRegisterSocial, which derives the provider from socialType.apiStringKey, this
     * forwards socialType exactly as given. The caller must therefore pass the string form the API
     * expects.
     */
    fun linkSocial(token: String, socialType: String): BaseResponse<Unit> =
        authDorrelioApi.linkSocial(
            token = token,
            provider = socialType
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * The provider string is forwarded as given, as in linkSocial. No token is needed because the
     * call runs on the authorized client.
     */
    fun revokeSocial(socialType: String): BaseResponse<Unit> =
        authDorrelioApi.revokeSocial(
            provider = socialType
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * Only the locale is sent. The account is identified by the authorized client, and the body is
     * dropped.
     */
    fun deleteProfile(locale: String): BaseResponse<Unit> =
        authDorrelioApi.deleteProfile(
            locale = locale
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * Returns a single AllBookings object mapped from the response, not a list.
     */
    fun getBookings(): BaseResponse<AllBookings> =
        authDorrelioApi.getBookings()
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The list comes back already mapped into Chat domain objects.
     */
    fun getChatsList(): BaseResponse<List<Chat>> =
        authDorrelioApi.getChatsList()
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * locale is passed first and by position.
     */
    fun getInbox(locale: String): BaseResponse<List<InboxEntity>> =
        authDorrelioApi.getInbox(locale)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The locale and bookingId are passed by position. The two have different types, so swapping
     * them would not compile.
     */
    fun getInboxNoShow(locale: String, bookingId: Long): BaseResponse<InboxNoShow> =
        authDorrelioApi.getInboxNoShow(locale, bookingId)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The same positional pattern as getInboxNoShow, with id as a Long.
     */
    fun getInboxReview(locale: String, id: Long): BaseResponse<InboxReview> =
        authDorrelioApi.getInboxReview(locale, id)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Messages are looked up by the booking's String refNumber, while sendMessage addresses the
     * same conversation by a Long bookingId.
     */
    fun getMessagesList(refNumber: String): BaseResponse<ChatMessages> =
        authDorrelioApi.getMessagesList(refNumber)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * bookingId is sent under the API name bookId. The body is handed whole to SendMessageMapper,
     * and whatever it builds becomes the Pair of ChatMessage and Message in the result.
     */
    fun sendMessage(message: String, bookingId: Long): BaseResponse<Pair<ChatMessage, Message>> =
        authDorrelioApi.sendMessage(
            message = message,
            bookId = bookingId
        ).executeRequest(showDefaultError = true)
            .convertResponse { SendMessageMapper(it) }

    fun getMessage(messageId: Long): BaseResponse<Message> =
        authDorrelioApi.getMessage(
            messageId = messageId
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The mapped MessagesCountData type comes from the response model package, unlike the other
     * results here.
     */
    fun getUnreadMessagesCount(): BaseResponse<MessagesCountData> =
        authDorrelioApi.getUnreadMessagesCount()
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Booking details are keyed by refNumber. No locale is sent, unlike the inbox and payment
     * calls.
     */
    fun getBookingDetails(refNumber: String): BaseResponse<BookingDetailsInfo> =
        authDorrelioApi.getBookingDetails(
            refNumber = refNumber
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Loads the data for editing a booking. The later edit calls take tourId, languageId, dates,
     * times and ref as separate arguments, so the caller must keep those values consistent across
     * calls.
     */
    fun getBookingEditData(refNumber: String): BaseResponse<BookingEditInfo> =
        authDorrelioApi.getBookingEditData(
            refNumber = refNumber
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Arguments are positional, so they must stay in the same order as
     * DorrelioApi.getBookingEditDates. Swapping date and toDate would compile without error.
     * toDate may be null.
     */
    fun getBookingEditDates(
        tourId: Int,
        languageId: Int,
        date: String,
        toDate: String?
    ): BaseResponse<List<String>> =
        authDorrelioApi.getBookingEditDates(
            tourId,
            languageId,
            date,
            toDate
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The chosen date is sent as localDate. No formatting happens here, so the string must already
     * be in the server's format.
     */
    fun getBookingEditTimes(
        tourId: Int,
        languageId: Int,
        date: String
    ): BaseResponse<List<String>> =
        authDorrelioApi.getBookingEditTimes(
            tourId = tourId,
            languageId = languageId,
            localDate = date
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The date and time are sent as localDate and localTime, together with the booking ref, to
     * check availability for the edited slot.
     */
    fun getBookingEditReservations(
        tourId: Int,
        languageId: Int,
        date: String,
        time: String,
        ref: String
    ): BaseResponse<BookingAvailability> =
        authDorrelioApi.getBookingEditReservations(
            tourId = tourId,
            languageId = languageId,
            localDate = date,
            localTime = time,
            ref = ref
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * It sends the same tourId, languageId, date, time and ref as getBookingEditReservations plus
     * the new head counts; children is sent as childsQuantity. Negative or zero counts are not
     * checked here.
     */
    fun saveBookingEdit(
        tourId: Int,
        languageId: Int,
        date: String,
        time: String,
        ref: String,
        adults: Int,
        children: Int
    ): BaseResponse<Unit> =
        authDorrelioApi.saveBookingEdit(
            tourId = tourId,
            languageId = languageId,
            localDate = date,
            localTime = time,
            ref = ref,
            adultsQuantity = adults,
            childsQuantity = children
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * Returns a RunningTourBooking, a type separate from the BookingDetailsInfo returned for the
     * same refNumber by getBookingDetails.
     */
    fun getLiveBookingDetails(refNumber: String): BaseResponse<RunningTourBooking> =
        authDorrelioApi.getLiveBookingDetails(
            refNumber = refNumber
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * This is keyed by the Long bookingId, not refNumber. The body is dropped.
     */
    fun leaveBooking(bookingId: Long): BaseResponse<Unit> =
        authDorrelioApi.leaveBooking(
            bookingId = bookingId
        ).executeRequest(showDefaultError = true)
            .convertResponse { }

    fun getPayments(locale: String): BaseResponse<List<Payment>> =
        authDorrelioApi.getPayments(locale)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * The result is a single String mapped from the body. Both arguments are named, so their order
     * in DorrelioApi does not matter here.
     */
    fun getPaymentPdf(locale: String, transactionId: Int): BaseResponse<String> =
        authDorrelioApi.getPaymentPdf(locale = locale, transactionId = transactionId)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * This and cancelBook are the only calls here that pass showDefaultError = false, so their
     * callers must surface failures themselves.
     */
    fun getCancellationInfo(
        refNumber: String,
        locale: String
    ): BaseResponse<CancelBookingModel> =
        authDorrelioApi.getCancelBookInfo(
            locale = locale,
            refNumber = refNumber
        ).executeRequest(showDefaultError = false)
            .convertResponse { it.toDomain() }

    /**
     * reasonId is a String, not a number, and is sent along with the free text. The result is
     * AnalyticsCancelData rather than Unit.
     */
    fun cancelBook(
        refNumber: String,
        reasonId: String,
        text: String
    ): BaseResponse<AnalyticsCancelData> =
        authDorrelioApi.cancelBook(
            refNumber = refNumber,
            reasonId = reasonId,
            text = text
        ).executeRequest(showDefaultError = false)
            .convertResponse { it.toDomain() }

    /**
     * Starts the tip flow for a booking by refNumber. The returned TipInitInfo is what the later
     * tip calls in this class work from.
     */
    fun initTipsFlow(
        locale: String,
        refNumber: String
    ): BaseResponse<TipInitInfo> =
        authDorrelioApi.initTipsFlow(
            locale = locale,
            refNumber = refNumber
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Uses the client built with authorized = false, and email may be null.
     */
    fun getBookEphemeral(stripeVersion: String, email: String?): BaseResponse<String> =
        dorrelioApi.getBookEphemeral(
            stripeVersion = stripeVersion,
            email = email
        ).executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Arguments are positional. locale, refNumber and stripeVersion are all Strings, so a
     * reordering in DorrelioApi would still compile but send the wrong values.
     */
    fun getTipEphemeral(
        locale: String,
        refNumber: String,
        stripeVersion: String
    ): BaseResponse<String> =
        authDorrelioApi.getTipEphemeral(locale, refNumber, stripeVersion)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Arguments are positional, so they must follow DorrelioApi's parameter order. amount is an
     * Int here, while sendTippingNotification takes a Double.
     */
    fun completeTipPayment(
        locale: String,
        refNumber: String,
        amount: Int,
        paymentMethodId: String
    ): BaseResponse<StripePaymentIntent> =
        authDorrelioApi.completeTipPayment(locale, refNumber, amount, paymentMethodId)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * All three arguments are Strings passed by position. paymentIntentId must therefore sit
     * third, matching DorrelioApi.reCompletePayment, or the values would be sent under the wrong
     * names without a compile error.
     */
    fun reCompletePayment(
        locale: String,
        refNumber: String,
        paymentIntentId: String
    ): BaseResponse<Unit> =
        authDorrelioApi.reCompletePayment(locale, refNumber, paymentIntentId)
            .executeRequest(showDefaultError = true)
            .convertResponse { }


    /**
     * Arguments are positional. refNumber, comment and fcmToken are all Strings, so their order
     * must match DorrelioApi.sendTippingNotification.
     */
    fun sendTippingNotification(
        refNumber: String,
        amount: Double,
        comment: String,
        fcmToken: String
    ): BaseResponse<Unit> =
        authDorrelioApi.sendTippingNotification(refNumber, amount, comment, fcmToken)
            .executeRequest(showDefaultError = true)
            .convertResponse { }

    /**
     * The request fields are passed by position in the order tourId, date, time, language, and
     * that order must match the DorrelioApi declaration.
     */
    fun getAvailableTourReserve(
        locale: String,
        request: TourAvailableReserveRequest
    ): BaseResponse<AvailableTourReserve> =
        authDorrelioApi.getAvailableTourReserve(
            locale,
            request.tourId,
            request.date,
            request.time,
            request.language
        )
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * This uses the same positional order as getAvailableTourReserve (locale, tourId, date, time,
     * language) but calls the live-event endpoint, and it maps into the same AvailableTourReserve
     * type.
     */
    fun getAvailableTourReserveLiveEvent(
        locale: String,
        request: TourAvailableReserveRequest
    ): BaseResponse<AvailableTourReserve> =
        authDorrelioApi.getAvailableTourReserveLiveEvent(
            locale,
            request.tourId,
            request.date,
            request.time,
            request.language
        )
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Every field is named, so reordering DorrelioApi's parameters would not shift any values.
     * Filter fields such as the price range, languages, categories and radiusKm are copied from
     * the request without validation.
     */
    fun getNearbyTours(
        locale: String,
        request: ToursNearbyRequest
    ): BaseResponse<TourNearbyList> =
        authDorrelioApi.getNearbyTours(
            locale = locale,
            countryCode = request.countryCode,
            latLng = request.latLng,
            priceMin = request.priceMin,
            priceMax = request.priceMax,
            languages = request.languages,
            categories = request.categories,
            radiusKm = request.radiusKm,
        )
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

    /**
     * Returns the filter options for the nearby search in the given locale, mapped into
     * NearbyFilter.
     */
    fun getTourNearbyFilters(locale: String): BaseResponse<NearbyFilter> =
        authDorrelioApi.getNearbyFilters(locale)
            .executeRequest(showDefaultError = true)
            .convertResponse { it.toDomain() }

}
