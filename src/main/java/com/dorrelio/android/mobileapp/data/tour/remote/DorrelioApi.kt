/*
 * Declares the backend endpoints for Retrofit, which generates the implementation; each method
 * returns an unexecuted Call that the caller runs with execute or enqueue. Relative paths resolve
 * against the Retrofit instance's base URL. @Path values fill the braces, @Query values go into
 * the query string, @Body is serialized by the configured converter, and @Field values form a
 * URL-encoded form body. Most paths carry a locale segment, but review posting, no-show answers,
 * currency rates, active events and the contact form do not.
 */
package com.dorrelio.android.mobileapp.data.tour.remote

import com.dorrelio.android.mobileapp.data.datasource.model.response.ActiveEventsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.BookResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.CurrencyListResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.CurrencyRateResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.DataForNoShowPopupResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.DataForReviewPopupResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.EventDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.MainScreenResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.NationalityResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.OldMainResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProviderResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.Reviews
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourListResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.TourReserveResponse
import com.dorrelio.android.mobileapp.data.datasource.network.MainResponse
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DorrelioApi {

    @GET("main/get/{locale}")
    fun getCities(@Path("locale") locale: String): Call<MainScreenResponse>

    @GET("tour/get/{locale}/{tourId}")
    fun getTourById(
        @Path("locale") locale: String,
        @Path("tourId") tourId: Long
    ): Call<TourDetailsResponse>

    @GET("booking/{locale}/getDataForReviewPopup/{id}")
    fun getDataForReviewPopup(
        @Path("locale") locale: String,
        @Path("id") id: Long
    ): Call<DataForReviewPopupResponse>

    @GET("booking/{locale}/getDataForNoShowPopup/{id}")
    fun getDataForNoShowPopup(
        @Path("locale") locale: String,
        @Path("id") id: Long
    ): Call<DataForNoShowPopupResponse>

    /**
     * The path segment named tourId binds to the Kotlin parameter id. The BookingRequest becomes
     * the POST body through the converter, while the locale and tour id stay in the URL.
     */
    @POST("booking/{locale}/tourBooking/{tourId}")
    fun bookTour(
        @Path("locale") locale: String,
        @Path("tourId") id: Long,
        @Body request: BookingRequest
    ): Call<BookResponse>

    @GET("company/get/{locale}/{providerId}")
    fun getProviderInfo(
        @Path("locale") locale: String,
        @Path("providerId") id: Long
    ): Call<ProviderResponse>

    /**
     * Every query parameter is non-null, so each is always sent; with count 20 and start 40 the
     * URL carries count=20 and start=40. Languages and categories are single strings, so any
     * joining of several values happens before the call. The dates go out in whatever format the
     * caller builds.
     */
    @GET("tour/get/{locale}/{cityId}/list")
    fun getListOfToursForCity(
        @Path("locale") locale: String,
        @Path("cityId") cityId: Long,
        @Query("count") count: Int,
        @Query("price_min") priceMin: Int,
        @Query("price_max") priceMax: Int,
        @Query("rating_min") ratingMin: Float,
        @Query("rating_max") ratingMax: Float,
        @Query("language") languages: String,
        @Query("category") categories: String,
        @Query("sorting") sorting: String,
        @Query("start") start: Int,
        @Query("from") dateFrom: String,
        @Query("to") dateTo: String
    ): Call<TourListResponse>

    /**
     * This POST has no body: the scores and the free-text name, title and review all travel as
     * URL-encoded query parameters, so long review text lengthens the URL.
     */
    @POST("reviews/setReview/{bookId}")
    fun postReview(
        @Path("bookId") bookId: Long,
        @Query("revorg") organisation: Int,
        @Query("revguide") guide: Int,
        @Query("revatm") atmosphere: Int,
        @Query("revuse") usefulness: Int,
        @Query("revcont") content: Int,
        @Query("revname") name: String,
        @Query("revlan") language: String,
        @Query("revtitle") title: String,
        @Query("revtext") review: String
    ): Call<MainResponse>

    /**
     * Accept and deny differ only in the last path segment, and neither sends a body.
     */
    @POST("booking/no-show/{booking_id}/accept")
    fun noShowAccept(
        @Path("booking_id") bookingId: Long
    ): Call<MainResponse>

    @POST("booking/no-show/{booking_id}/deny")
    fun noShowDeny(
        @Path("booking_id") bookingId: Long
    ): Call<MainResponse>

    /**
     * Paged with count and page query values; the provider variant below takes no paging
     * parameters.
     */
    @GET("reviews/get/{locale}/{tourId}")
    fun getReviewsForTour(
        @Path("locale") locale: String,
        @Path("tourId") tourId: Long,
        @Query("count") count: Int,
        @Query("page") page: Int
    ): Call<Reviews>

    @GET("reviews/get/{locale}/company/{providerId}")
    fun getReviewsForProvider(
        @Path("locale") locale: String,
        @Path("providerId") providerId: Long
    ): Call<Reviews>

    @GET("booking/get/nationality/{locale}")
    fun getNationalities(@Path("locale") locale: String): Call<NationalityResponse>

    /**
     * Here the locale is the first path segment rather than following a resource name as in the
     * other localized paths.
     */
    @GET("{locale}/currency/get")
    fun getCurrencies(@Path("locale") locale: String): Call<CurrencyListResponse>

    /**
     * The code fills the path segment as given, e.g. usd gives currency/rate/usd, and Retrofit
     * URL-encodes it by default.
     */
    @GET("currency/rate/{code}")
    fun getCurrencyRate(@Path("code") code: String): Call<CurrencyRateResponse>

    @GET("tour/getActiveEvents/{tourId}")
    fun getTourActiveEvents(
        @Path("tourId") tourId: Long,
        @Query("from") from: String,
        @Query("to") to: String
    ): Call<ActiveEventsResponse>

    @GET("liveTour/get/{locale}/{eventId}")
    fun getLiveTourDetails(
        @Path("locale") locale: String,
        @Path("eventId") id: Long
    ): Call<EventDetailsResponse>

    /**
     * All reservation details go in the query string with no body; deleteEventReservation below
     * likewise sends only an event_id query value.
     */
    @POST("reserve/{locale}/setEventReservation")
    fun setTourPlaceEventReservation(
        @Path("locale") locale: String,
        @Query("tour_id") tourId: Long,
        @Query("date") date: String,
        @Query("time") time: String,
        @Query("language") language: String,
        @Query("count") reserveCount: Int
    ): Call<TourReserveResponse>

    @POST("reserve/{locale}/deleteEventReservation")
    fun deleteEventReservation(
        @Path("locale") locale: String,
        @Query("event_id") eventId: Long
    ): Call<MainResponse>

    @FormUrlEncoded
    @POST("main/contact_us")
    fun sendContactUs(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("subject") subject: String,
        @Field("user_type") userType: Int,
        @Field("message") message: String
    ): Call<OldMainResponse>

}
