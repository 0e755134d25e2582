/*
 * Turns a reviews response into a ReviewsEntity. The numeric source type is resolved once and then
 * decides how each review's date and external link are built. Each rating is the average of a
 * comma-separated rate string. Dates are reformatted for display from either a year-month-day
 * prefix or epoch seconds, depending on the source. A date error that is caught is logged and
 * leaves the date empty.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import com.dorrelio.android.mobileapp.data.datasource.model.Review
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsType
import com.dorrelio.android.mobileapp.data.datasource.model.response.Reviews
import com.dorrelio.android.mobileapp.internal.debugErrorLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal object ReviewMapper {

    fun mapResponseToReviews(response: Reviews?): ReviewsEntity {
        // Absent or non-existent reviews give an empty entity.
        if (response == null || !response.isExists) return ReviewsEntity.empty

        val reviewList: MutableList<Review> = mutableListOf()
        // Resolved once and shared by every review in this response.
        val type = getType(response.type)

        for (data in response.data) {
            val review = Review(
                type = type,
                title = data.title,
                content = data.content,
                rating = data.rates.getReviewsRating(),
                date = data.added.getReviewDate(type),
                tripAdviserUrl = data.tripAdviserCommentUrl.getTripAdviserUrl(type)
            )
            reviewList += review
        }
        return ReviewsEntity(response.webUrl, type, reviewList)
    }

    /**
     * Codes 1 and 2 map to the two known sources. Any other code gives UNKNOWN, for which both the
     * date and the link come out empty.
     */
    private fun getType(type: Int): ReviewsType = when (type) {
        1 -> ReviewsType.DORRELIO
        2 -> ReviewsType.TRIPADVISER
        else -> ReviewsType.UNKNOWN
    }

    /**
     * Only TripAdvisor reviews keep their comment URL.
     */
    private fun String.getTripAdviserUrl(type: ReviewsType): String = when (type) {
        ReviewsType.TRIPADVISER -> (this)
        else -> ""
    }

    /**
     * Example: "4,5,3," trims and splits to 4, 5, 3 and an empty entry. The empty entry is
     * dropped, so the sum 12 divided by 3 gives 4.0. An empty string returns 0.
     */
    private fun String.getReviewsRating(): Float {
        if (isNotEmpty()) {
            // Trailing empty entries are dropped before averaging
            val rates = trim().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var sum = 0f

            for (r in rates) {
                sum += r.toFloat()
            }
            return sum / rates.size
        }
        return 0f
    }

    private fun String.getReviewDate(type: ReviewsType): String {
        if (isNotEmpty()) {
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.UK)
            val parser = SimpleDateFormat("yyyy-MM-dd", Locale.UK)

            when (type) {
                ReviewsType.TRIPADVISER -> try {
                    // Only the first 10 characters are parsed as yyyy-MM-dd, so any time part
                    // after them is ignored. The output uses the UK locale's abbreviated month
                    // name.
                    return formatter.format(parser.parse(substring(0, 10))!!)
                } catch (e: ParseException) {
                    debugErrorLog("DetailsMapper", "Parsing Tripadviser date error", e)
                }

                ReviewsType.DORRELIO -> try {
                    // DorreLio dates are epoch seconds; multiplying by 1000 gives the milliseconds
                    // the formatter expects.
                    return formatter.format(toLong() * 1000)
                } catch (e: Exception) {
                    debugErrorLog("DetailsMapper", "Parsing Dorrelio date error", e)
                }

                else -> {}
            }
        }
        // Reached for empty input, for an UNKNOWN type, or after a caught date error.
        return ""
    }
}
