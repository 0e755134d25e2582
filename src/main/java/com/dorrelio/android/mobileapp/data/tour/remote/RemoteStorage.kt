/*
 * Wraps the tour backend's Retrofit interface, DorrelioApi, in plain methods that each return a
 * BaseResponse for callers in the data layer. A caller passes locale, ids or request models. The
 * method spreads them into the API call, runs it through executeRequest and hands the reply to
 * convertResponse. The lambda given to convertResponse picks or maps the typed value, often
 * through a mapper object. The lazily built tourApi is the only state shared between methods, so
 * calls need no set order.
 */
package com.dorrelio.android.mobileapp.data.tour.remote

import com.dorrelio.android.mobileapp.Constants
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.data.datasource.model.ContactUsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.DataForNoShowPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataForReviewPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DeleteEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.GetTourActiveEventsRequest
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.PlaceEventReservationRequest
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.TourDetails
import com.dorrelio.android.mobileapp.data.datasource.model.TourList
import com.dorrelio.android.mobileapp.data.datasource.model.TourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.ToursListRequest
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ActiveEvents
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.BookingMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.DetailsMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.EventsMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.InboxMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ListMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ProviderMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ReserveMapper
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.ReviewMapper
import com.dorrelio.android.mobileapp.data.datasource.model.response.CitiesInfo
import com.dorrelio.android.mobileapp.data.datasource.model.response.Currency
import com.dorrelio.android.mobileapp.data.datasource.model.response.GetReviewsRequest
import com.dorrelio.android.mobileapp.data.datasource.network.RetrofitInitializer
import com.dorrelio.android.mobileapp.data.datasource.network.convertResponse
import com.dorrelio.android.mobileapp.data.datasource.network.executeRequest
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingRequest
import com.dorrelio.android.mobileapp.view.tour.review.post.BookReviewData
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each method makes one DorrelioApi call and turns the reply into a BaseResponse through
 * convertResponse; the lambda decides which part of the body reaches the caller. Calls pass
 * executeRequest either no argument or true, and each endpoint keeps its own choice.
 */
class RemoteStorage {
    /**
     * Lazy, so Retrofit and the DorrelioApi proxy are created on the first request, not when
     * RemoteStorage is constructed, and are then reused by every method of this instance.
     */
    private val tourApi: DorrelioApi by lazy {
        // A GsonBuilder with no options produces Gson's default configuration, so JSON field names
        // must match the response model properties as declared.
        val gson = GsonBuilder()
            .create()
        // RetrofitInitializer.okHttpClient is used as a builder, so this builds a new OkHttpClient
        // from its settings for this instance. Retrofit rejects a base URL that does not end in
        // '/', so Constants.BASE_URL must keep its trailing slash.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(RetrofitInitializer.okHttpClient.build())
            .baseUrl(Constants.BASE_URL)
            .build()
            .create(DorrelioApi::class.java)
    }

    /**
     * The body's data list is passed through unchanged, with no mapper involved.
     */
    fun getCurrencies(locale: String): BaseResponse<List<Currency>> {
        return tourApi.getCurrencies(locale).executeRequest().convertResponse {
            it.data
        }
    }

    /**
     * A null rate in the reply becomes 1.0 rather than failing the call. For example, a body with
     * rate 0.85 yields 0.85, while a body whose rate is missing yields 1.0.
     */
    fun getCurrencyRate(code: String): BaseResponse<Double> {
        return tourApi.getCurrencyRate(code = code).executeRequest(true).convertResponse() {
            it.data.rate ?: 1.0
        }
    }

    /**
     * The nationalities arrive as a map of strings to strings and are returned exactly as the
     * body's data holds them.
     */
    fun getNationalities(locale: String): BaseResponse<Map<String, String>> {
        return tourApi.getNationalities(locale).executeRequest().convertResponse {
            it.data
        }
    }

    fun getCities(locale: String): BaseResponse<CitiesInfo> {
        return tourApi.getCities(locale).executeRequest().convertResponse {
            it.data
        }
    }

    /**
     * Each filter field is copied into a named argument, so the API parameter order does not
     * matter here. Note that fromDate and toDate go to dateFrom and dateTo. The whole body, not
     * only its data, is given to ListMapper.
     */
    fun getTours(request: ToursListRequest): BaseResponse<TourList> {
        return tourApi.getListOfToursForCity(
            locale = request.locale,
            cityId = request.cityId,
            count = request.count,
            priceMin = request.priceMin,
            priceMax = request.priceMax,
            ratingMin = request.ratingMin,
            ratingMax = request.ratingMax,
            languages = request.languages,
            categories = request.categories,
            sorting = request.sorting,
            start = request.start,
            dateFrom = request.fromDate,
            dateTo = request.toDate,
        ).executeRequest().convertResponse {
            ListMapper.mapResponseToToursList(it)
        }
    }

    /**
     * Only the body's data reaches DetailsMapper, unlike getLiveTourDetails, which maps the whole
     * body.
     */
    fun getTourById(locale: String, tourId: Long): BaseResponse<TourDetails> {
        return tourApi.getTourById(locale, tourId).executeRequest().convertResponse {
            DetailsMapper.mapResponseToTourDetails(it.data)
        }
    }

    /**
     * The tour id and the from and to bounds are passed by position, so they must follow
     * DorrelioApi's parameter order. EventsMapper receives the whole body.
     */
    fun getTourActiveEvents(request: GetTourActiveEventsRequest): BaseResponse<ActiveEvents> {
        return tourApi.getTourActiveEvents(request.tourId, request.from, request.to)
            .executeRequest(true).convertResponse() { EventsMapper.mapResponseData(it) }
    }

    /**
     * ReserveMapper converts only the body's data into the TourReserve returned to the caller.
     */
    fun setTourPlaceEventReservation(locale: String, request: PlaceEventReservationRequest): BaseResponse<TourReserve> {
        // language is passed by position amid named arguments, so Kotlin requires it to stay the
        // fifth parameter of DorrelioApi.setTourPlaceEventReservation; reordering that signature
        // breaks this call.
        return tourApi.setTourPlaceEventReservation(
            locale = locale,
            tourId = request.tourId,
            date = request.date,
            time = request.time,
            request.language,
            reserveCount = request.reserveCount,
        ).executeRequest(true).convertResponse { ReserveMapper.mapTourAvailableReserve(it.data) }
    }

    /**
     * The empty lambda makes the success value Unit, so the caller learns only whether the
     * deletion went through.
     */
    fun deleteEventReservation(locale: String, request: DeleteEventReservationRequest): BaseResponse<Unit> {
        return tourApi.deleteEventReservation(locale, request.eventId).executeRequest(true).convertResponse {}

    }

    /**
     * Locale, tour id, page size and page number are passed by position and must match
     * DorrelioApi's order. Each call returns one page as mapped by ReviewMapper.
     */
    fun getReviewsForTour(request: GetReviewsRequest): BaseResponse<ReviewsEntity> {
        return tourApi.getReviewsForTour(request.locale, request.tourId, request.countPerPage, request.page)
            .executeRequest(true)
            .convertResponse {
                ReviewMapper.mapResponseToReviews(it)
            }
    }

    /**
     * The same ReviewMapper as getReviewsForTour is used, so provider and tour reviews share the
     * ReviewsEntity shape. No page arguments are sent here.
     */
    fun getReviewsForProvider(locale: String, providerId: Long): BaseResponse<ReviewsEntity> {
        return tourApi.getReviewsForProvider(locale, providerId)
            .executeRequest(true)
            .convertResponse {
                ReviewMapper.mapResponseToReviews(it)
            }
    }

    /**
     * The BookingRequest object is passed as is, and the tour id and locale travel beside it.
     * BookingMapper reads the whole reply body.
     */
    fun bookTour(locale: String, tourId: Long, request: BookingRequest): BaseResponse<BookingSuccessData> {
        return tourApi.bookTour(locale, tourId, request).executeRequest(true).convertResponse {
            BookingMapper.mapResponseToBookingSuccessData(it)
        }
    }

    /**
     * Every field of BookReviewData is copied into a named argument of postReview. A field added
     * to the model is not sent until it is added here too.
     */
    fun postReview(reviewData: BookReviewData): BaseResponse<Unit> {
        return tourApi.postReview(
            bookId = reviewData.bookId,
            organisation = reviewData.organisation,
            guide = reviewData.guide,
            atmosphere = reviewData.atmosphere,
            usefulness = reviewData.usefulness,
            content = reviewData.content,
            name = reviewData.name,
            language = reviewData.language,
            title = reviewData.title,
            review = reviewData.review
        ).executeRequest(true).convertResponse { }
    }

    /**
     * The form's chosenUserType is sent as userType. The empty lambda makes the result Unit, so
     * only success or failure reaches the caller.
     */
    fun postContactUs(request: ContactUsRequest): BaseResponse<Unit> {
        return tourApi.sendContactUs(
            name = request.name,
            email = request.email,
            subject = request.subject,
            userType = request.chosenUserType,
            message = request.message
        ).executeRequest().convertResponse {

        }
    }

    /**
     * ProviderMapper receives only the body's data.
     */
    fun getProviderInfo(locale: String, id: Long): BaseResponse<ProviderInfo>{
        return tourApi.getProviderInfo(locale,id).executeRequest(true).convertResponse {
            ProviderMapper.mapToProviderInfo(it.data)
        }
    }

    /**
     * DetailsMapper.mapEventDetailsResponse takes the whole body, unlike mapResponseToTourDetails
     * in getTourById.
     */
    fun getLiveTourDetails(locale: String, id: Long): BaseResponse<LiveEventTourInfo>{
        return tourApi.getLiveTourDetails(locale,id).executeRequest(true).convertResponse{
            DetailsMapper.mapEventDetailsResponse(it)
        }
    }

    /**
     * The booking id and locale fetch the popup content, and InboxMapper shapes the body's data
     * into the popup model.
     */
    fun getDataForNoShowPopup(locale: String, id: Long): BaseResponse<DataForNoShowPopup>{
        return tourApi.getDataForNoShowPopup(locale,id).executeRequest(true).convertResponse{
            InboxMapper.mapResponseToDataForNoShowPopupModel(it.data)
        }
    }

    /**
     * This mirrors getDataForNoShowPopup but uses the review popup endpoint and its InboxMapper
     * method.
     */
    fun getDataForReviewPopup(locale: String, id: Long): BaseResponse<DataForReviewPopup>{

        return tourApi.getDataForReviewPopup(locale,id).executeRequest(true).convertResponse{
            InboxMapper.mapResponseToDataForReviewPopupModel(it.data)
        }
    }

    /**
     * Only the booking id is sent, with no locale, and the Unit result reports just success or
     * failure.
     */
    fun noShowAccept(bookingId: Long): BaseResponse<Unit>{
        return tourApi.noShowAccept(bookingId).executeRequest(true).convertResponse {}
    }

    /**
     * Like noShowAccept, this sends only the booking id and returns Unit on success.
     */
    fun noShowDeny(bookingId: Long): BaseResponse<Unit>{
        return tourApi.noShowDeny(bookingId).executeRequest(true).convertResponse {}
    }
}
