package com.dorrelio.android.mobileapp.view.base

import android.content.Context
import android.widget.TextView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseTour
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.internal.DecimalFormatUtil
import com.willy.ratingbar.ScaleRatingBar

/**
 * Helper object which defines functions related to views.
 */
object ViewUtils {

    /**
     * This function is responsible for setting correct view content regarding the passed [BaseTour].
     *
     * @property ratingTv - TextView which represents the total revievs title.
     * @property rating - ScaleRatingBar view, which represents user rating (stars).
     * @property tour - Tour entity which is used to load data into these views.
     * @property marginIsNew - (optional) margin is set only if the tour is new or has not enough rating.
     * @property marginRating - (optional) margin is set only if passed tour score is above 1.
     * @property isTourDetailsPage - (optional) if it is true, function doesn't check if tour is new.
     * @property scoreNeeded - (optional) defines if average score has to be added to ratingTv text.
     */
    fun setRatingData(
        ratingTv: TextView,
        rating: ScaleRatingBar,
        tour: BaseTour,
        marginIsNew: Int = 12,
        marginRating: Int = 4,
        isTourDetailsPage: Boolean = false,
        scoreNeeded: Boolean = false
    ) {
        val context = ratingTv.context
        // The bar is hidden for a new tour (except on the details page), for zero reviews, or for
        // a score of exactly "0".
        if (((!isTourDetailsPage && tour.isNew) || tour.reviewsCount == 0) || tour.score == "0") {
            ratingTv.text = context.getString(R.string.frag_booking_not_enough_rating)
            ratingTv.setMargins(marginIsNew)
            rating.gone()
        } else {
            var currentRating = 0F
            try {
                // If the score does not parse, currentRating stays 0 and the bar is hidden below.
                currentRating = tour.score.toFloat()
                // Score is halved onto the star scale, e.g. "8.6" gives 4.3 stars.
                rating.rating = DecimalFormatUtil.format.format(currentRating / 2).toFloat()
            } catch (e: Exception) {
                rating.rating = 0F
            }
            // The review count is shown even when the bar is hidden.
            val commonRating = "${context.getString(R.string.app_reviews_title)} ${tour.reviewsCount}"
            ratingTv.text = commonRating
            // The bar and the score prefix appear only for a score above 1.
            if (!(currentRating <= 1)) {
                // With scoreNeeded, the text reads like "8.6 (<reviews title> 12)".
                ratingTv.text = if (scoreNeeded) "$currentRating ($commonRating)" else commonRating
                ratingTv.setMargins(marginRating)
                rating.visible()
            } else {
                rating.gone()
            }
        }
    }

    /**
     * This function is responsible for setting correct text and background to the badge.
     *
     * @property textView - Badge view which is used to show the result of setting badge data.
     * @property tour - Tour entity which is used to transfer data into the badge (best seller, etc..).
     */
    fun setBadgeData(textView: TextView, tour: Tour) {
        val context = textView.context
        // Values 2 to 5 of rec take precedence over the new badge.
        when (tour.rec) {
            2, 3 -> {
                textView.visible()
                textView.text = context.getString(R.string.app_best_seller)
                textView.setBackgroundResource(R.drawable.ic_badge_best_seller)
            }
            4, 5 -> {
                textView.visible()
                textView.text = context.getString(R.string.app_very_popular)
                textView.setBackgroundResource(R.drawable.ic_badge_very_popular)
            }
            else -> {
                if (tour.isNew) {
                    textView.visible()
                    textView.text = context.getString(R.string.frag_booking_budge_title_new)
                    textView.setBackgroundResource(R.drawable.ic_badge_new)
                } else {
                    // The view is hidden so a recycled view does not keep an old badge.
                    textView.gone()
                }
            }
        }
    }
}
