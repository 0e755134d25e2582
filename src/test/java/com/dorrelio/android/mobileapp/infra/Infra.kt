package com.dorrelio.android.mobileapp.infra

import com.dorrelio.android.mobileapp.BuildConfig
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.AvailableTourReserve
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.LimitStatus
import com.dorrelio.android.mobileapp.data.datasource.model.PriceType
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.model.RegistrationRequest
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingFieldsData
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingRequest
import org.joda.time.DateTime
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import java.net.HttpURLConnection
import java.net.URL

// Helpers of the infra tests: the Koin graph the Application started, the stub backend's routes, and a user and
// a booking made through the app's repositories.

internal inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Calls a route of the stub backend directly (its stub/ test aids) and returns the JSON answer. */
internal fun stub(method: String, path: String): JSONObject {
    val connection = URL(BuildConfig.BACKEND_URL + path).openConnection() as HttpURLConnection
    connection.requestMethod = method
    return JSONObject(connection.inputStream.bufferedReader().readText())
}

/** The first running event of the stub (id, tour_id, date, time, language). */
internal fun liveEvent(): JSONObject = stub("GET", "stub/events").getJSONArray("data").getJSONObject(0)

/** The data of a successful answer; fails with the app's error otherwise. */
internal fun <T> BaseResponse<T>.ok(): T =
    (this as? DataResponse<T>)?.data ?: throw AssertionError("error answer: ${(this as ErrorResponse).apiCode} ${error}")

internal fun newEmail(tag: String) = "$tag${System.nanoTime()}@example.com"

internal fun register(auth: AuthRepository, email: String = newEmail("infra")): Profile =
    auth.registration(RegistrationRequest("Ann", email, "secret12", "")).ok()

/** Books a free place on the tour's event at date/time, as the booking screen sends it. */
internal fun book(tour: TourRepository, email: String, event: JSONObject, live: Boolean): BookingSuccessData {
    val tourId = event.getLong("tour_id")
    val bookData = BookData(
        tour.getTourById(tourId).ok().tourInfo, event.getString("language"), DateTime.parse(event.getString("date")),
        event.getString("time"), 1, 10, 0.0, 0.2, emptyList(), AvailableTourReserve(0, LimitStatus.NO_LIMIT, 0, 0),
        live, PriceType.FREE, 0.0, BookType.FREE_CONFIRMED, cityName = "Barcelona"
    )
    val request = BookingRequest(bookData).apply { setFields(BookingFieldsData("Ann", "Lee", email)) }
    return tour.bookTour(tourId, request).ok()
}
