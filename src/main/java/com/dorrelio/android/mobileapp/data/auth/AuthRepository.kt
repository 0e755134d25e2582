/*
 * Sits between the app's screens and two storage layers, forwarding each call to RemoteStorage
 * while LocalStorage supplies the device, FCM and language values a request needs and holds the
 * session token and profile. Login, registration, activation, social login and token refresh
 * return a payload paired with a token. executeRequest saves that token locally and hands back
 * only the payload, so callers get a plain BaseResponse of the model. All other calls pass the
 * remote result through unchanged. Local values such as tokens and the language code are read at
 * call time, so a change in LocalStorage shapes the next request without rebuilding this class.
 */
package com.dorrelio.android.mobileapp.data.auth

import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.auth.local.LocalStorage
import com.dorrelio.android.mobileapp.data.auth.remote.RemoteStorage
import com.dorrelio.android.mobileapp.data.datasource.model.ActivateRequest
import com.dorrelio.android.mobileapp.data.datasource.model.AllBookings
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.ApiError
import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.DeviceData
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorCodes
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyFilter
import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.RegistrationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ResetPassRequest
import com.dorrelio.android.mobileapp.data.datasource.model.RunningTourBooking
import com.dorrelio.android.mobileapp.data.datasource.model.StripePaymentIntent
import com.dorrelio.android.mobileapp.data.datasource.model.TipInitInfo
import com.dorrelio.android.mobileapp.data.datasource.model.TourAvailableReserveRequest
import com.dorrelio.android.mobileapp.data.datasource.model.TourNearbyList
import com.dorrelio.android.mobileapp.data.datasource.model.ToursNearbyRequest
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessage
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountData
import com.dorrelio.android.mobileapp.internal.debugWarningLog
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile

import kotlinx.coroutines.flow.Flow

/**
 * Keeps no fields besides the two injected storages, so session state is read from and written to
 * localStorage on each call rather than cached here.
 */
class AuthRepository(
    private val remoteStorage: RemoteStorage,
    private val localStorage: LocalStorage
) {

    /**
     * Reads the stored token fresh each time, and executeRequest, refreshToken and logout all
     * change that token, so the answer can differ between two calls.
     */
    fun isUserAuthorized() = localStorage.accessToken != ""

    /**
     * Delegates the stream entirely to LocalStorage, and this class adds no mapping or filtering
     * of its own.
     */
    fun observeAuthState(): Flow<Boolean> = localStorage.observeAuthState()

    fun getLocalProfile(): Profile = localStorage.profile

    fun saveProfile(data: Profile) {
        localStorage.saveProfile(data)
    }

    /**
     * The request object is mutated in place before sending, so the caller's instance also ends up
     * carrying the device fields. The result goes through executeRequest, so the token returned
     * with the profile becomes the stored session.
     */
    fun registration(registrationData: RegistrationRequest): BaseResponse<Profile> {
        registrationData.apply {
            deviceToken = localStorage.deviceToken
            deviceModel = Constants.DEVICE_MODEL
            deviceOs = Constants.DEVICE_OS
            appVersion = "2.6.9"
        }

        return executeRequest(remoteStorage.registration(registrationData))
    }

    fun forgotPassword(email: String): BaseResponse<Unit> = remoteStorage.forgotPassword(email)

    fun setNewPassword(data: ResetPassRequest): BaseResponse<Unit> {
        return remoteStorage.setNewPassword(
            token = data.token,
            email = data.email,
            password = data.password
        )
    }

    /**
     * Unlike login and registration, activation also attaches the FCM token. Like them, it routes
     * the result through executeRequest so the returned token replaces the stored one.
     */
    fun activateAccount(activateData: ActivateRequest): BaseResponse<Profile> {
        activateData.apply {
            this.fcmToken = localStorage.fcmToken
            this.deviceToken = localStorage.deviceToken
            this.deviceModel = Constants.DEVICE_MODEL
            this.deviceOs = Constants.DEVICE_OS
            this.appVersion = "2.6.9"
        }
        return executeRequest(remoteStorage.activateAccount(activateData))
    }

    /**
     * Builds a standard bearer authorization value from whatever token is stored at this moment,
     * without going through executeRequest, so the stored token is left as it is.
     */
    fun setPassword(password: String): BaseResponse<Unit> {
        val accessToken = "Bearer ${localStorage.accessToken}"
        return remoteStorage.setPassword(accessToken, password)
    }

    /**
     * Exchanges the stored token for a new one. On success it returns the token that ends up
     * stored; on any failure it clears the stored token and returns an empty string.
     */
    fun refreshToken(): String {
        // The old token has to be read here. The remote call below runs first, and only afterwards
        // does executeRequest replace the stored value with the token from the response.
        val accessToken = "Bearer ${localStorage.accessToken}"
        val response = executeRequest(remoteStorage.refreshToken(accessToken, getDeviceData()))
        // executeRequest yields either DataResponse or ErrorResponse, which is what the cast in
        // the else branch relies on. On success the stored token was just overwritten, so reading
        // it back gives the refreshed value.
        return if (response is DataResponse<*>) {
            localStorage.accessToken
        } else {
            debugWarningLog(
                AuthRepository::class.java.simpleName,
                (response as ErrorResponse<*>).error.message
            )
            // Every failure, whether a server error or a conversion error from executeRequest,
            // drops the stored token instead of keeping the old one for a retry.
            localStorage.clearAccessToken()
            ""
        }
    }

    fun getAccessToken() = localStorage.accessToken

    fun setCurrentDestination(destinationId: Int) {
        localStorage.currentDestination = destinationId
    }

    fun getCurrentDestination(): Int = localStorage.currentDestination

    /**
     * The logout call goes out first, while the session still exists locally. Token and profile
     * are then cleared whatever the outcome. The Boolean only reports whether the server answered
     * with data, so false still leaves local state wiped.
     */
    fun logout(): Boolean {
        val response = remoteStorage.logout(getDeviceData())
        localStorage.clearAccessToken()
        localStorage.clearProfile()
        return (response is DataResponse<*>)
    }

    /**
     * Gets the same in-place enrichment as registration, but no FCM token is attached here, while
     * activateAccount and the social flow do send one.
     */
    fun login(loginData: LoginRequest): BaseResponse<Profile> {
        loginData.apply {
            deviceToken = localStorage.deviceToken
            deviceModel = Constants.DEVICE_MODEL
            deviceOs = Constants.DEVICE_OS
            appVersion = "2.6.9"
        }

        return executeRequest(remoteStorage.login(loginData))
    }

    /**
     * The social profile and the two optional verification values go straight to the remote call
     * together with the FCM token. No device model, OS or version fields are added on this path,
     * unlike the email login.
     */
    fun loginRegisterSocial(
        socialProfile: SocialProfile,
        verificationPassword: String?,
        verificationCode: String?
    ): BaseResponse<Profile> {
        return executeRequest(
            remoteStorage.loginRegisterSocial(
                localStorage.fcmToken,
                socialProfile,
                verificationPassword,
                verificationCode
            )
        )
    }

    fun sendVerificationCode(email: String): BaseResponse<Unit> {
        return remoteStorage.sendVerificationCode(email)
    }

    /**
     * Calls that need device context build a fresh DeviceData through getDeviceData each time, so
     * they send the FCM and device tokens current at that moment.
     */
    fun getUserProfile(): BaseResponse<Profile> {
        return remoteStorage.getUserProfile(getDeviceData())
    }

    fun updateImage(avatar: String): BaseResponse<Profile> {
        return remoteStorage.updateImage(avatar, getDeviceData())
    }

    fun updateUserData(userData: Profile): BaseResponse<Profile> {
        return remoteStorage.updateUserData(userData, getDeviceData())
    }

    fun linkSocial(token: String, socialType: String): BaseResponse<Unit> {
        return remoteStorage.linkSocial(token, socialType)
    }

    fun revokeSocial(socialType: String): BaseResponse<Unit> {
        return remoteStorage.revokeSocial(socialType)
    }

    /**
     * This and many requests below pass the language code read from localStorage at call time, so
     * switching language affects the next request without any reset in this class.
     */
    fun deleteProfile(): BaseResponse<Unit> =
        remoteStorage.deleteProfile(localStorage.appLanguage.code)

    fun saveFcmToken(token: String) = localStorage.saveFcmToken(token)

    fun getFcmToken() = localStorage.fcmToken

    fun getBookings(): BaseResponse<AllBookings> = remoteStorage.getBookings()

    fun getChatsList(): BaseResponse<List<Chat>> =
        remoteStorage.getChatsList()

    fun getInbox(): BaseResponse<List<InboxEntity>> =
        remoteStorage.getInbox(localStorage.appLanguage.code)

    fun getInboxNoShow(bookingId: Long): BaseResponse<InboxNoShow> =
        remoteStorage.getInboxNoShow(localStorage.appLanguage.code, bookingId)

    fun getInboxReview(id: Long): BaseResponse<InboxReview> =
        remoteStorage.getInboxReview(localStorage.appLanguage.code, id)

    fun getMessagesList(refNumber: String): BaseResponse<ChatMessages> =
        remoteStorage.getMessagesList(refNumber)

    fun sendMessage(message: String, bookingId: Long): BaseResponse<Pair<ChatMessage, Message>> =
        remoteStorage.sendMessage(message, bookingId)

    fun getMessage(messageId: Long): BaseResponse<Message> =
        remoteStorage.getMessage(messageId)

    fun getUnreadMessagesCount(): BaseResponse<MessagesCountData> =
        remoteStorage.getUnreadMessagesCount()

    fun getBookingDetails(refNumber: String): BaseResponse<BookingDetailsInfo> =
        remoteStorage.getBookingDetails(refNumber)

    fun getBookingEditData(refNumber: String): BaseResponse<BookingEditInfo> =
        remoteStorage.getBookingEditData(refNumber)

    /**
     * toDate defaults to null and is forwarded unchanged. The booking-edit calls get neither a
     * language code nor device data from this layer.
     */
    fun getBookingEditDates(
        tourId: Int,
        languageId: Int,
        date: String,
        toDate: String? = null
    ): BaseResponse<List<String>> =
        remoteStorage.getBookingEditDates(tourId, languageId, date, toDate)

    fun getBookingEditTimes(
        tourId: Int,
        languageId: Int,
        date: String
    ): BaseResponse<List<String>> =
        remoteStorage.getBookingEditTimes(tourId, languageId, date)

    fun getBookingEditReservations(
        tourId: Int,
        languageId: Int,
        date: String,
        time: String,
        ref: String
    ): BaseResponse<BookingAvailability> =
        remoteStorage.getBookingEditReservations(tourId, languageId, date, time, ref)

    /**
     * Arguments are passed positionally in the order declared here. Reordering either signature
     * without the other would silently swap values of the same type, such as adults and children
     * or date and time.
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
        remoteStorage.saveBookingEdit(
            tourId,
            languageId,
            date,
            time,
            ref,
            adults,
            children
        )

    fun getLiveBookingDetails(refNumber: String): BaseResponse<RunningTourBooking> =
        remoteStorage.getLiveBookingDetails(refNumber)

    fun leaveBooking(bookingId: Long): BaseResponse<Unit> =
        remoteStorage.leaveBooking(bookingId)

    fun getPayments(): BaseResponse<List<Payment>> =
        remoteStorage.getPayments(localStorage.appLanguage.code)

    fun getPaymentPdf(transactionId: Int): BaseResponse<String> =
        remoteStorage.getPaymentPdf(localStorage.appLanguage.code, transactionId)

    fun getCancellationInfo(refNumber: String): BaseResponse<CancelBookingModel> =
        remoteStorage.getCancellationInfo(refNumber, localStorage.appLanguage.code)

    fun cancelBook(
        refNumber: String,
        reasonId: String,
        text: String
    ): BaseResponse<AnalyticsCancelData> =
        remoteStorage.cancelBook(refNumber, reasonId, text)

    fun initTipsFlow(refNumber: String): BaseResponse<TipInitInfo> =
        remoteStorage.initTipsFlow(localStorage.appLanguage.code, refNumber)

    fun getBookEphemeral(stripeVersion: String, email: String): BaseResponse<String> =
        remoteStorage.getBookEphemeral(stripeVersion, email)

    fun getTipEphemeral(refNumber: String, stripeVersion: String): BaseResponse<String> =
        remoteStorage.getTipEphemeral(localStorage.appLanguage.code, refNumber, stripeVersion)

    fun completeTipPayment(
        refNumber: String,
        amount: Int,
        paymentMethodId: String
    ): BaseResponse<StripePaymentIntent> =
        remoteStorage.completeTipPayment(
            localStorage.appLanguage.code,
            refNumber,
            amount,
            paymentMethodId
        )

    fun reCompletePayment(refNumber: String, paymentMethodId: String): BaseResponse<Unit> =
        remoteStorage.reCompletePayment(localStorage.appLanguage.code, refNumber, paymentMethodId)

    /**
     * The FCM token comes from getDeviceData, which here gives the same value as reading
     * localStorage.fcmToken at this moment; the other DeviceData fields are built but not sent.
     */
    fun sendTippingNotification(
        refNumber: String,
        amount: Double,
        comment: String
    ): BaseResponse<Unit> {
        return remoteStorage.sendTippingNotification(
            refNumber,
            amount,
            comment,
            getDeviceData().fcmToken
        )
    }

    fun getAvailableTourReserve(request: TourAvailableReserveRequest): BaseResponse<AvailableTourReserve> =
        remoteStorage.getAvailableTourReserve(localStorage.appLanguage.code, request)

    fun getAvailableTourReserveLiveEvent(request: TourAvailableReserveRequest): BaseResponse<AvailableTourReserve> =
        remoteStorage.getAvailableTourReserveLiveEvent(localStorage.appLanguage.code, request)

    fun getNearbyTours(request: ToursNearbyRequest): BaseResponse<TourNearbyList> =
        remoteStorage.getNearbyTours(localStorage.appLanguage.code, request)

    fun getTourNearbyFilters(): BaseResponse<NearbyFilter> =
        remoteStorage.getTourNearbyFilters(localStorage.appLanguage.code)

    /**
     * Values are read from localStorage on every call, so an FCM token saved through saveFcmToken
     * just before a request is already included in it.
     */
    private fun getDeviceData() = DeviceData(
        fcmToken = localStorage.fcmToken,
        deviceToken = localStorage.deviceToken,
        deviceModel = Constants.DEVICE_MODEL,
        deviceOs = Constants.DEVICE_OS,
        appVersion = "2.6.9"
    )

    // Stores the access token from a successful response and unwraps the payload.
    private fun <T, P : Pair<T, String?>> executeRequest(response: BaseResponse<P>): BaseResponse<T> {
        // Example: a DataResponse whose data is Pair(profile, t) stores t and returns a
        // DataResponse with the same apiCode and data profile. A null second element stores an
        // empty string instead.
        return try {
            if (response is DataResponse<P>) {
                // The token is saved before the payload is unwrapped, so by the time a caller sees
                // success the new session token is already in place for the next request.
                localStorage.saveAccessToken(response.data.second ?: "")
                DataResponse(response.apiCode, response.data.first)
            } else {
                // Errors keep their apiCode and ApiError but drop the pair type. A response that
                // is neither DataResponse nor ErrorResponse fails this cast and ends up in the
                // catch below.
                ErrorResponse(
                    response.apiCode,
                    (response as ErrorResponse).error
                )
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, whether from the cast or from localStorage,
            // becomes an UNKNOWN_ERROR response carrying the exception message, so this step
            // reports failures as a value instead of throwing.
            ErrorResponse(
                error = ApiError(
                    ErrorCodes.UNKNOWN_ERROR,
                    message = "Convert response exception: ${e.message}"
                )
            )
        }
    }
}
