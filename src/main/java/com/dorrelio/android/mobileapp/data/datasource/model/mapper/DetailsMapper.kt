/*
 * Converts nullable network response models into the app's non-null tour, live event and payment
 * models. Missing fields become 0, "", false or an empty list, and pricing, reviews and
 * reservation parts are handed to ListMapper, ReviewMapper and ReserveMapper. Coordinates pass a
 * regex check and become "" when invalid. The closest tour date is classified against the clock at
 * the moment of the call. The object keeps only constants, so its public mappers can be called in
 * any order.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.ClosestDay
import com.dorrelio.android.mobileapp.data.datasource.model.GeneralTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventBookData
import com.dorrelio.android.mobileapp.data.datasource.model.LiveEventTourInfo
import com.dorrelio.android.mobileapp.data.datasource.model.NearestCity
import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.data.datasource.model.PossibleFuture
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.datasource.model.TourDetails
import com.dorrelio.android.mobileapp.data.datasource.model.response.EventBookData
import com.dorrelio.android.mobileapp.data.datasource.model.response.EventDetailsResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.FullTourData
import com.dorrelio.android.mobileapp.data.datasource.model.response.NearestCityResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.PaymentData
import com.dorrelio.android.mobileapp.data.datasource.model.response.ProviderTourData
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.debugErrorLog
import com.dorrelio.android.mobileapp.internal.isToday
import com.dorrelio.android.mobileapp.internal.isTomorrow
import com.dorrelio.android.mobileapp.internal.splitIgnoreEmpty
import com.dorrelio.android.mobileapp.internal.toSafeDouble
import com.dorrelio.android.mobileapp.internal.toSafeInt

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

import org.joda.time.DateTime

object DetailsMapper {

    private const val TAG = "DetailsMapper"
    /**
     * Used for bidEn and bidEs whenever the response has no bid value.
     */
    private const val DEFAULT_BID_EN = 0.2
    private const val SIMPLE_DATE_FORMAT = "MMM dd, yyyy"
    private const val TYPE_DORRELIO = 1
    private const val TYPE_TRIPADVISER = 2

    /**
     * A null response still yields a full TourDetails with 0, "", false or empty-list defaults.
     * tourStatus, toursBlockTitle and nearestCities stay null, and closestDay becomes
     * NEVER.
     */
    fun mapResponseToTourDetails(response: FullTourData?): TourDetails {
        // Only the GeneralTourInfo is built here. activities comes from tourIncludes split on ";"
        // through splitIgnoreEmpty. cancellationText is kept only with a positive cancellation
        // policy. closestDay depends on the current time, so mapping the same response on two
        // different days can give different PossibleFuture values.
        return TourDetails(
            GeneralTourInfo(
                id = response?.tourId ?: 0,
                score = response?.tourScore ?: "",
                reviewsCount = response?.reviewsCount ?: 0,
                name = response?.tourName ?: "",
                type = response?.type ?: "",
                coordinates = validateCoordinates(response?.tourCoordinates ?: ""),
                price = response?.tourPrice ?: "",
                pricing = ListMapper.mapToTourPricing(response?.tourPricing),
                providerId = response?.providerId ?: 0,
                providerLogo = response?.providerLogo ?: "",
                providerName = response?.providerName ?: "",
                description = response?.tourDescription ?: "",
                images = response?.picturesList ?: emptyList(),
                timeZoneOffset = response?.timeZoneOffset ?: "",
                minPersons = response?.tourMin ?: 0,
                upTo = response?.tourUpTo?.toSafeInt() ?: 0,
                fee = response?.tourFee?.toSafeDouble() ?: 0.0,
                fullCharge = response?.fullCharge ?: false,
                bidEn = response?.bidEn ?: DEFAULT_BID_EN,
                bidEs = response?.bidEn ?: DEFAULT_BID_EN,
                ccReq = response?.creditCardRequired ?: 0,
                limit = response?.tourLimit ?: 0,
                duration = response?.tourLength ?: "",
                tourLengthFormatted = response?.tourLengthFormatted ?: "",
                reviews = ReviewMapper.mapResponseToReviews(response?.reviews),
                providerVerified = response?.providerVerified ?: false,
                activities = response?.tourIncludes?.splitIgnoreEmpty(";") ?: emptyList(),
                address = response?.tourMeeting ?: "",
                thingsText = response?.tourNotes ?: "",
                cancellationText = getCancellationText(response?.tourCpolText, response?.tourCpol),
                webUrl = response?.webUrl ?: "",
                phoneRequire = response?.phoneRequire ?: false,
                tourChildren = response?.tourChildren ?: 0,
                closestDay = mapClosestDay(response?.closestDate),
                tourStatus = response?.tourStatus,
                providerTours = mapProviderTours(response?.providerTours),
                cityTours = mapProviderTours(response?.cityTours),
                toursBlockTitle = response?.toursBlockTitle,
                startTime = response?.startTime ?: "",
                nearestCities = response?.nearestCities?.map { mapToNearestCity(it) }
            )
        )
    }

    /**
     * Used only on non-null list elements. A null nearestCities list stays null in GeneralTourInfo
     * rather than becoming an empty list, unlike providerTours and cityTours.
     */
    private fun mapToNearestCity(nearestCity: NearestCityResponse): NearestCity {
        return NearestCity(
            cityId = nearestCity.cityId ?: 0,
            name = nearestCity.cityName ?: "",
            linkName = nearestCity.linkName ?: "",
            poster = nearestCity.poster ?: "",
            countryName = nearestCity.countryName ?: ""
        )
    }

    /**
     * A null list gives an empty list. coordinates is always "" here.
     */
    fun mapProviderTours(providerTours: List<ProviderTourData>?): List<Tour> {
        // Shared by both providerTours and cityTours of a full tour, and the input order is kept.
        // image is mapped to thumbBig and rating to score, and each missing id, reviewsCount, rec
        // or cityId becomes 0.
        return providerTours?.map {
            Tour(
                id = it.id ?: 0,
                score = it.rating ?: "",
                reviewsCount = it.reviewsCount ?: 0,
                name = it.name ?: "",
                type = it.tourType ?: "",
                coordinates = "",
                price = it.price ?: "",
                pricing = ListMapper.mapToTourPricing(it.pricing),
                providerId = it.providerId ?: 0,
                providerLogo = it.providerLogo ?: "",
                providerName = it.providerName ?: "",
                featured = it.featured ?: false,
                languages = it.languages ?: "",
                weekdays = it.weekdays ?: "",
                length = it.tourLength ?: "",
                tourLengthFormatted = it.tourLengthFormatted ?: "",
                thumbBig = it.image ?: "",
                rec = it.tourRec ?: 0,
                startTime = it.startTime ?: "",
                cityId = it.cityId ?: 0
            )
        } ?: emptyList()
    }

    /**
     * Returns the text only when it is non-empty and cpol is above zero, and a null cpol counts as
     * 0. For example, text "Free until 24h" with cpol 0 gives "", while the same text with cpol 1
     * is returned unchanged.
     */
    private fun getCancellationText(text: String?, cpol: Int?): String =
        if (text.orEmpty().isNotEmpty() && cpol.orZero() > 0) text.orEmpty() else ""


    private fun getTripAdviserUrl(type: ReviewsType, url: String) = if (type == ReviewsType.TRIPADVISER) url else ""

    /**
     * Lets getCancellationText compare a possibly null cancellation policy with zero without a
     * separate null check.
     */
    private fun Int?.orZero() = this ?: 0

    private fun String.getReviewsRating(): Float {
        if (this.isEmpty()) return 0f
        var score = 0f
        val list = this.trim { it <= ' ' }.split(",").dropLastWhile { it.isEmpty() }
        list.forEach {
            score += it.toFloat()
        }
        return score / list.size
    }

    private fun String.getReviewDate(type: ReviewsType): String {
        var date = ""
        if (this.isNotEmpty()) {
            val sdf = SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.UK)
            when (type) {
                ReviewsType.TRIPADVISER -> {
                    try {
                        date = sdf.format(DateTimeUtil.parseYearMonthDay(this.substring(0, 10)).millis)
                    } catch (e: ParseException) {
                        debugErrorLog(TAG, "Parsing Tripadviser date error", e)
                    }
                }
                ReviewsType.DORRELIO -> {
                    try {
                        date = sdf.format(this.toLong() * 1000)
                    } catch (e: Exception) {
                        debugErrorLog(TAG, "Parsing Dorrelio date error", e)
                    }
                }
                else -> {}
            }
        }
        return date
    }

    private fun Int.getType(): ReviewsType =
        when (this) {
            TYPE_DORRELIO -> ReviewsType.DORRELIO
            TYPE_TRIPADVISER -> ReviewsType.TRIPADVISER
            else -> ReviewsType.UNKNOWN
        }

    /**
     * Keeps invalid or empty coordinates out of the model by replacing them with "". With the
     * pattern below, "40.7, -74.0" is kept. "91, 0" becomes "": the first digit 9 is outside the
     * one-digit 1–8 prefix, and the "90" branch does not match "91".
     */
    private fun validateCoordinates(tourCoordinates: String) =
        if (checkIfCoordinatesValid(tourCoordinates)) tourCoordinates else ""

    // Accepts a "latitude, longitude" pair within the valid ranges (±90, ±180).
    private fun checkIfCoordinatesValid(coordinates: String): Boolean {
        // The latitude part accepts an optional sign, then 0–89 with optional decimals, or exactly
        // 90 with only zero decimals. The longitude part accepts 0–179 with decimals, or 180 with
        // only zeros. Pattern.matches needs the whole string to match, and whitespace is allowed
        // only around the comma. So "40.7 ,  -74.0" passes, but " 40.7,-74.0" fails on its leading
        // space.
        val pattern = "^[-+]?([1-8]?\\d(\\.\\d+)?|90(\\.0+)?)\\s*,\\s*[-+]?(180(\\.0+)?|((1[0-7]\\d)|([1-9]?\\d))(\\.\\d+)?)$"
        return Pattern.matches(pattern, coordinates)
    }

    /**
     * response.data is passed to let without a safe call, so a null data still produces a
     * LiveEventTourInfo with every field defaulted. activities uses plain split(";"), which keeps
     * empty pieces: "a;;b" gives three entries, "a", "" and "b", and an empty tourIncludes gives
     * one empty entry.
     */
    fun mapEventDetailsResponse(response: EventDetailsResponse): LiveEventTourInfo {
        return response.data.let {
            LiveEventTourInfo(
                id = it?.tourId ?: 0,
                score = it?.tourScore ?: "",
                reviewsCount = it?.reviewsCount ?: 0,
                name = it?.tourName ?: "",
                type = it?.type ?: "",
                coordinates = validateCoordinates(it?.tourCoordinates ?: ""),
                price = it?.tourPrice ?: "",
                pricing = ListMapper.mapToTourPricing(it?.tourPricing),
                providerId = it?.providerId ?: 0,
                providerLogo = it?.providerLogo ?: "",
                providerName = it?.providerName ?: "",
                description = it?.tourDescription ?: "",
                images = it?.picturesList ?: emptyList(),
                timeZoneOffset = it?.timeZoneOffset ?: "",
                minPersons = it?.tourMin ?: 0,
                upTo = it?.tourUpTo?.toSafeInt() ?: 0,
                fee = it?.tourFee?.toSafeDouble() ?: 0.0,
                fullCharge = it?.fullCharge ?: false,
                bidEn = it?.bidEn ?: DEFAULT_BID_EN,
                bidEs = it?.bidEn ?: DEFAULT_BID_EN,
                ccReq = it?.creditCardRequired ?: 0,
                limit = it?.tourLimit ?: 0,
                duration = it?.tourLength ?: "",
                tourLengthFormatted = it?.tourLengthFormatted ?: "",
                reviews = ReviewMapper.mapResponseToReviews(it?.reviews),
                providerVerified = it?.providerVerified ?: false,
                activities = it?.tourIncludes?.split(";") ?: emptyList(),
                address = it?.tourMeeting ?: "",
                thingsText = it?.tourNotes ?: "",
                cancellationText = getCancellationText(it?.tourCpolText, it?.tourCpol),
                webUrl = it?.webUrl ?: "",
                phoneRequire = it?.phoneRequire ?: false,
                tourChildren = it?.tourChildren ?: 0,
                liveEventBookData = mapLiveEventBookData(it?.eventBookData),
                tourAvailableReserve = ReserveMapper.mapTourAvailableReserve(it?.tourAvailableReserveData),
                startTime = it?.startTime ?: ""
            )
        }
    }

    /**
     * Copies fields one to one. receiptAvailable becomes true only for the exact value 1, so 0, 2
     * or any other value gives false.
     */
    fun mapPaymentsData(paymentData: PaymentData): Payment {
        return Payment(
            transactionId = paymentData.transactionId,
            tourName = paymentData.tourName,
            date = paymentData.date,
            time = paymentData.time,
            sum = paymentData.sum,
            tourImage = paymentData.tourImage,
            receiptAvailable = paymentData.receiptAvailable == 1,
        )
    }

    /**
     * A null eventBookData still yields a LiveEventBookData, with 0 seconds left and an empty
     * language and time. Callers therefore never receive null booking data.
     */
    private fun mapLiveEventBookData(eventBookData: EventBookData?): LiveEventBookData =
        LiveEventBookData(
            tourLengthLeftSec = eventBookData?.eventLengthLeftSec ?: 0,
            language = eventBookData?.eventLanguage ?: "",
            time = eventBookData?.startTime ?: ""
        )

    /**
     * A null date yields NEVER paired with the current time as its date. Otherwise the parsed date
     * is tested for today first, then tomorrow, and any date both checks reject becomes FUTURE.
     * now is computed on every call, even when a date is present.
     */
    private fun mapClosestDay(closestDate: String?): ClosestDay {
        val now = DateTime.now()
        return if (closestDate == null) {
            ClosestDay(PossibleFuture.NEVER, now)
        } else {
            val closestTourDate = DateTimeUtil.parseApiDateTimeString(closestDate)
            when {
                closestTourDate.isToday() -> ClosestDay(PossibleFuture.TODAY, closestTourDate)
                closestTourDate.isTomorrow() -> ClosestDay(PossibleFuture.TOMORROW, closestTourDate)
                else -> ClosestDay(PossibleFuture.FUTURE, closestTourDate)
            }
        }
    }

}
