/*
 * Declares the HTTP endpoints for accounts, bookings and booking edits, tipping, chat, nearby
 * tours, inbox and payments; Retrofit turns each method into a request and returns an unstarted
 * Call that the caller must execute or enqueue. In methods marked FormUrlEncoded, Field values go
 * URL-encoded in the request body. Query values go into the URL, and Path values replace the
 * matching braces in the relative path. Several auth and account calls repeat the same five device
 * fields, some as form fields and some as query parameters. Only refreshToken and setPassword take
 * an Authorization header as an argument.
 */
package com.dorrelio.android.mobileapp.data.auth.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.AnalyticsCancelBookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.AuthResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditDatesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditInfoResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditReservationsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingEditTimesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookingsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.CancelBookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatMessagesResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ChatsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.EphemeralResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxNoShowResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.InboxReviewResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessageResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.MessagesCountResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentIntentResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentPdfResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProfileResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.RunningTourBookingResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TipInitResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourAvailableReserveResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyFiltersResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourNearbyResponse
import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DorrelioApi {

    /**
     * Credentials and the five device fields all travel in the form body, so none of them appear
     * in the URL.
     */
    @FormUrlEncoded
    @POST("auth/login")
    fun login(@Field("email") email: String,
              @Field("password") password: String,
              @Field("fcm_token") fcmToken: String,
              @Field("device_token") deviceToken: String,
              @Field("device_model") deviceModel: String,
              @Field("device_os") deviceOs: String,
              @Field("app_version") appVersion: String
    ): Call<AuthResponse>

    /**
     * Signup collects only first_name from the profile; last_name, nation, gender, date_of_birth
     * and phone are sent later through updateUserData.
     */
    @FormUrlEncoded
    @POST("auth/signup")
    fun registration(@Field("first_name") firstName: String,
                     @Field("email") email: String,
                     @Field("password") password: String,
                     @Field("fcm_token") fcmToken: String,
                     @Field("device_token") deviceToken: String,
                     @Field("device_model") deviceModel: String,
                     @Field("device_os") deviceOs: String,
                     @Field("app_version") appVersion: String
    ): Call<AuthResponse>

    /**
     * Not form-encoded: the activation token and device fields are query parameters and so sit in
     * the URL, while Retrofit sends an empty POST body.
     */
    @POST("auth/activate")
    fun activateAccount(@Query("fcm_token") fcmToken: String,
                     @Query("device_token") deviceToken: String,
                     @Query("device_model") deviceModel: String,
                     @Query("device_os") deviceOs: String,
                     @Query("app_version") appVersion: String,
                     @Query("token") activateToken: String
    ): Call<AuthResponse>

    /**
     * The Authorization value is written to the header exactly as passed, so any scheme prefix
     * must already be part of the string.
     */
    @GET("auth/refresh")
    fun refreshToken(@Header("Authorization") token: String,
                     @Query("fcm_token") fcmToken: String,
                     @Query("device_token") deviceToken: String,
                     @Query("device_model") deviceModel: String,
                     @Query("device_os") deviceOs: String,
                     @Query("app_version") appVersion: String): Call<AuthResponse>

    /**
     * No token argument is taken here; only the device fields go out, as query parameters, with an
     * empty POST body.
     */
    @POST("auth/logout")
    fun logout(@Query("fcm_token") fcmToken: String,
               @Query("device_token") deviceToken: String,
               @Query("device_model") deviceModel: String,
               @Query("device_os") deviceOs: String,
               @Query("app_version") appVersion: String): Call<MainResponse>

    /**
     * Returns the same ProfileResponse type as updateImage and updateUserData.
     */
    @GET("auth/account")
    fun userProfile(@Query("fcm_token") fcmToken: String,
                    @Query("device_token") deviceToken: String,
                    @Query("device_model") deviceModel: String,
                    @Query("device_os") deviceOs: String,
                    @Query("app_version") appVersion: String): Call<ProfileResponse>

    /**
     * Retrofit URL-encodes the path value, so a ref containing a slash is sent as %2F and stays
     * one segment. A ref of "." or ".." makes request building throw IllegalArgumentException.
     */
    @GET("auth/account/bookings/{ref}")
    fun getBookingDetails(@Path("ref") refNumber: String): Call<BookingDetailsResponse>

    /**
     * The locale goes in the path and the ref in the query, unlike getBookingDetails, where the
     * ref is a path segment.
     */
    @GET("booking/{locale}/cancel")
    fun getCancelBookInfo(@Path("locale") locale: String,
                          @Query("ref") refNumber: String): Call<CancelBookResponse>

    /**
     * All three fields are non-null Strings, so an empty text is still sent as reasontext= rather
     * than omitted. The reason id is typed String here.
     */
    @FormUrlEncoded
    @POST("booking/cancel")
    fun cancelBook(@Field("ref") refNumber: String,
                   @Field("reason") reasonId: String,
                   @Field("reasontext") text: String): Call<AnalyticsCancelBookResponse>

    /**
     * The Long id is written as its decimal digits; for example, 42 gives
     * auth/account/getMessage/42.
     */
    @GET("auth/account/getMessage/{messageId}")
    fun getMessage(@Path("messageId") messageId: Long): Call<MessageResponse>

    @GET("auth/account/bookings/get")
    fun getBookings(): Call<BookingsResponse>

    /**
     * Only a path value is sent, so the POST carries an empty body.
     */
    @POST("auth/account/{locale}/delete")
    fun deleteProfile(@Path("locale") locale: String): Call<MainResponse>

    /**
     * The booking id goes in the query on the disableMe path; for example, 15 gives
     * auth/account/disableMe?booking_id=15 with an empty body.
     */
    @POST("auth/account/disableMe")
    fun leaveBooking(@Query("booking_id") bookingId: Long): Call<MainResponse>

    /**
     * Takes the same ref as getBookingDetails but reads the live/ path and returns
     * RunningTourBookingResponse.
     */
    @GET("auth/account/bookings/live/{ref}")
    fun getLiveBookingDetails(@Path("ref") refNumber: String): Call<RunningTourBookingResponse>

    /**
     * avatar is one form-encoded string, not a multipart file part, so whatever the caller passes
     * must already be text.
     */
    @FormUrlEncoded
    @POST("auth/account/update-image")
    fun updateImage(@Field("avatar") avatar: String,
                    @Field("fcm_token") fcmToken: String,
                    @Field("device_token") deviceToken: String,
                    @Field("device_model") deviceModel: String,
                    @Field("device_os") deviceOs: String,
                    @Field("app_version") appVersion: String): Call<ProfileResponse>

    @GET("auth/account/un-reads-messages/count")
    fun getUnreadMessagesCount(): Call<MessagesCountResponse>

    /**
     * toDate is nullable, and when it is null Retrofit leaves the toDate key out of the URL
     * instead of sending it empty. date and toDate are plain strings in whatever format the caller
     * builds.
     */
    @GET("auth/account/bookings/getAvailableDatesFromDateToEndOfNextMonthOrAnotherDate")
    fun getBookingEditDates(@Query("tourId") tourId: Int,
                            @Query("languageId") languageId: Int,
                            @Query("date") date: String,
                            @Query("toDate") toDate: String?): Call<BookingEditDatesResponse>

    /**
     * The booking-edit endpoints (dates, times, reservation count, saveBooking) use camelCase keys
     * tourId and languageId, both as Int.
     */
    @GET("auth/account/bookings/getAvailableTimesByDate")
    fun getBookingEditTimes(@Query("tourId") tourId: Int,
                            @Query("languageId") languageId: Int,
                            @Query("date") localDate: String): Call<BookingEditTimesResponse>

    @GET("auth/account/bookings/getReservationsCount")
    fun getBookingEditReservations(@Query("tourId") tourId: Int,
                                   @Query("languageId") languageId: Int,
                                   @Query("date") localDate: String,
                                   @Query("time") localTime: String,
                                   @Query("ref") ref: String): Call<BookingEditReservationsResponse>

    /**
     * Differs from getAvailableTourReserve only in the ForLiveBooking path segment. Both use
     * snake_case tour_id as a Long and send the language id as a String under the key language.
     */
    @GET("reserve/{locale}/getAvailableNumbersForLiveBookingByEvent")
    fun getAvailableTourReserveLiveEvent(@Path("locale") locale: String,
                                         @Query("tour_id") tourId: Long,
                                         @Query("date") date: String,
                                         @Query("time") time: String,
                                         @Query("language") languageId: String): Call<TourAvailableReserveResponse>

    @GET("reserve/{locale}/getAvailableNumbersForBookingByEvent")
    fun getAvailableTourReserve(@Path("locale") locale: String,
                                @Query("tour_id") tourId: Long,
                                @Query("date") date: String,
                                @Query("time") time: String,
                                @Query("language") languageId: String): Call<TourAvailableReserveResponse>

    /**
     * The whole edit goes as query parameters on a POST with an empty body. Counts are Ints turned
     * into text; for example, 2 adults and 1 child give adults=2&children=1.
     */
    @POST("auth/account/bookings/saveBooking")
    fun saveBookingEdit(@Query("tourId") tourId: Int,
                        @Query("languageId") languageId: Int,
                        @Query("date") localDate: String,
                        @Query("time") localTime: String,
                        @Query("ref") ref: String,
                        @Query("adults") adultsQuantity: Int,
                        @Query("children") childsQuantity: Int): Call<MainResponse>

    @GET("auth/account/bookings/edit/{ref}")
    fun getBookingEditData(@Path("ref") refNumber: String): Call<BookingEditInfoResponse>

    /**
     * The four tipping calls share the prefix tipping/get/{locale}/book/{ref}, and the others add
     * the segments ephemeral, intent or complete; all four are GET requests.
     */
    @GET("tipping/get/{locale}/book/{ref}")
    fun initTipsFlow(@Path("locale") locale: String,
                     @Path("ref") refNumber: String): Call<TipInitResponse>

    /**
     * stripe_version is passed through unchanged as a query value, while getBookEphemeral sends
     * the same key as a form field.
     */
    @GET("tipping/get/{locale}/book/{ref}/ephemeral")
    fun getTipEphemeral(@Path("locale") locale: String,
                        @Path("ref") refNumber: String,
                        @Query("stripe_version") stripeVersion: String): Call<EphemeralResponse>

    /**
     * amt is sent from an Int as whole digits, and method carries the payment method id string.
     * reCompletePayment takes an intent_id under the same ref.
     */
    @GET("tipping/get/{locale}/book/{ref}/intent")
    fun completeTipPayment(@Path("locale") locale: String,
                        @Path("ref") refNumber: String,
                        @Query("amt") tipAmount: Int,
                        @Query("method") paymentMethodId: String): Call<PaymentIntentResponse>

    @GET("tipping/get/{locale}/book/{ref}/complete")
    fun reCompletePayment(@Path("locale") locale: String,
                    @Path("ref") refNumber: String,
                    @Query("intent_id") intentId: String): Call<MainResponse>

    /**
     * A null email drops that field from the form body, leaving only stripe_version, which is
     * non-null and always sent.
     */
    @FormUrlEncoded
    @POST("booking/ephemeral")
    fun getBookEphemeral(@Field("stripe_version") stripeVersion: String,
                         @Field("email") email: String?): Call<EphemeralResponse>

    /**
     * Query parameters only, with an empty POST body. The Double amount is written with toString,
     * so 5.0 is sent as amount=5.0, and the free-text comment is URL-encoded into the query
     * string.
     */
    @POST("tipping/sendTippingNotification")
    fun sendTippingNotification(@Query("ref") refNumber: String,
                                @Query("amount") amount: Double,
                                @Query("comment") comment: String,
                                @Query("fcm_token") fcmToken: String): Call<MainResponse>

    /**
     * Every field is non-null, so blank values are sent as empty strings rather than left out. The
     * Long dateOfBirth goes as its decimal digits; for example, 0 gives date_of_birth=0.
     */
    @FormUrlEncoded
    @PUT("auth/account/update")
    fun updateUserData(@Field("first_name") firstName: String,
                       @Field("last_name") lastName: String,
                       @Field("nation") nation: String,
                       @Field("gender") gender: String,
                       @Field("date_of_birth") dateOfBirth: Long,
                       @Field("phone") phone: String,
                       @Field("fcm_token") fcmToken: String,
                       @Field("device_token") deviceToken: String,
                       @Field("device_model") deviceModel: String,
                       @Field("device_os") deviceOs: String,
                       @Field("app_version") appVersion: String): Call<ProfileResponse>

    @GET("auth/account/conversations")
    fun getChatsList(): Call<ChatsResponse>

    @GET("auth/account/conversation/{ref}")
    fun getMessagesList(@Path("ref") refNumber: String): Call<ChatMessagesResponse>

    /**
     * A message is sent with the numeric booking id as bid, while getMessagesList reads a
     * conversation by its ref string, so the caller needs both identifiers.
     */
    @FormUrlEncoded
    @POST("auth/account/conversation/send")
    fun sendMessage(@Field("message") message: String,
                    @Field("bid") bookId: Long): Call<MessageResponse>

    @GET("geo/{locale}/nearby/getFilters")
    fun getNearbyFilters(@Path("locale") locale: String): Call<TourNearbyFiltersResponse>

    /**
     * languages and categories are single Strings, so any list must be joined by the caller
     * first. Retrofit repeats a query key only for Iterable or array parameters. The coordinates
     * go as one string in coord.
     */
    @GET("geo/{locale}/nearby")
    fun getNearbyTours(@Path("locale") locale: String,
                       @Query("country") countryCode: String,
                       @Query("coord") latLng: String,
                       @Query("price_min") priceMin: Int,
                       @Query("price_max") priceMax: Int,
                       @Query("language") languages: String,
                       @Query("category") categories: String,
                       @Query("radius") radiusKm: Int): Call<TourNearbyResponse>

    @GET("auth/account/{locale}/inbox")
    fun getInbox(@Path("locale") locale: String): Call<InboxResponse>

    /**
     * Review items are looked up by id and no-show items by booking_id; both are Long path
     * segments after the locale.
     */
    @GET("auth/account/{locale}/inbox/review/{id}")
    fun getInboxReview(@Path("locale") locale: String,
                       @Path("id") id: Long): Call<InboxReviewResponse>

    @GET("auth/account/{locale}/inbox/no-show/{booking_id}")
    fun getInboxNoShow(@Path("locale") locale: String,
                       @Path("booking_id") bookingId: Long): Call<InboxNoShowResponse>

    @GET("auth/account/{locale}/payments")
    fun getPayments(@Path("locale") locale: String): Call<PaymentsResponse>

    /**
     * transactionId is an Int; for example, locale en and 7 give auth/account/en/payment/7/getPdf.
     */
    @GET("auth/account/{locale}/payment/{transactionId}/getPdf")
    fun getPaymentPdf(@Path("locale") locale: String,
                      @Path("transactionId") transactionId: Int): Call<PaymentPdfResponse>

    /**
     * The token is passed in the Authorization header, and the password and its confirmation are
     * sent as separate form fields.
     */
    @FormUrlEncoded
    @POST("auth/set-password")
    fun setPassword(@Header("Authorization") token: String,
                    @Field("password") password: String,
                    @Field("password_confirmation") passwordRepeat: String): Call<MainResponse>

    /**
     * One endpoint serves social login and signup. Each nullable argument that is null is left out
     * of the form body, so a request can carry only fcm_token, token and socialType plus whatever
     * profile, password or code values are at hand. Unlike login, it sends fcm_token but none of
     * the other four device fields.
     */
    @FormUrlEncoded
    @POST("auth/loginSocial")
    fun loginRegisterSocial(@Field("fcm_token") fcmToken: String,
                            @Field("token") accessToken: String,
                            @Field("socialType") provider: String,
                            @Field("email") email: String?,
                            @Field("first_name") firstName: String?,
                            @Field("last_name") lastName: String?,
                            @Field("gender") gender: String?,
                            @Field("birthday") birthDay: String?,
                            @Field("social_avatar_url") avatarUrl: String?,
                            @Field("nation") nation: String?,
                            @Field("phone") phone: String?,
                            @Field("password") verifyPassword: String?,
                            @Field("code") verifyCode: String?): Call<AuthResponse>

    @FormUrlEncoded
    @POST("auth/account/linkSocial")
    fun linkSocial(@Field("token") token: String,
                   @Field("socialType") provider: String): Call<MainResponse>

    /**
     * Revoking names the link by socialType alone, whereas linkSocial also needs the provider
     * token.
     */
    @FormUrlEncoded
    @POST("auth/account/revokeSocial")
    fun revokeSocial(@Field("socialType") provider: String): Call<MainResponse>

    @FormUrlEncoded
    @POST("sendVerificationCode")
    fun sendVerificationCode(@Field("email") email: String): Call<MainResponse>

    /**
     * Here the token is a form field, not an Authorization header as in setPassword.
     */
    @FormUrlEncoded
    @POST("auth/resetPassword")
    fun setNewPassword(@Field("token") token: String,
                       @Field("email") email: String,
                       @Field("password") password: String,
                       @Field("password_confirmation") passwordConfirm: String): Call<MainResponse>

    /**
     * The email goes in the URL as a query parameter, and the POST body is empty.
     */
    @POST("auth/password/email")
    fun forgotPassword(@Query("email") email: String): Call<MainResponse>
}
