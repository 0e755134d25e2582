/*
 * First step of the review form. It shows five rating bars filled from a BookReviewData passed in
 * the arguments and keeps each bar at one star or more. When the next button is pressed, it writes
 * the bar values back into that data object and then tells the listener to move on. newInstance
 * must be used so the arguments are set, and setListener must be called before the button is
 * pressed.
 */
package com.dorrelio.android.mobileapp.view.tour.review.post.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import com.dorrelio.android.mobileapp.databinding.FragmentReviewFirstStepBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.tour.review.post.BookReviewData

class ReviewFirstStepFragment : CommonFragment<FragmentReviewFirstStepBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewFirstStepBinding = FragmentReviewFirstStepBinding::inflate

    /**
     * If the button is pressed before setListener has been called, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: ReviewFirstStepListener

    fun setListener(callback: ReviewFirstStepListener) {
        this.callback = callback
    }

    private var data: BookReviewData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null if there are no arguments or the key is missing. The bars then keep their layout
        // values, and pressing the button changes no data.
        data = arguments?.getParcelable(REVIEW_DATA)

        binding?.apply {
            data?.apply {
                // The stored Int scores become float star values, so 4 shows as 4.0 stars.
                organizationRb.rating = organisation.toFloat()
                atmosphereRb.rating = atmosphere.toFloat()
                contentRb.rating = content.toFloat()
                guideRb.rating = guide.toFloat()
                usefullRb.rating = usefulness.toFloat()
            }

            // Listeners are added after the bars are filled, so a stored 0 still shows as 0 until
            // the user changes that bar.
            setRatingBarListeners(organizationRb)
            setRatingBarListeners(atmosphereRb)
            setRatingBarListeners(contentRb)
            setRatingBarListeners(guideRb)
            setRatingBarListeners(usefullRb)

            goNextBt.setOnClickListener {
                data?.apply {
                    // toInt drops the fraction, so a half-star value of 3.5 is saved as 3.
                    organisation = organizationRb.rating.toInt()
                    atmosphere = atmosphereRb.rating.toInt()
                    content = contentRb.rating.toInt()
                    guide = guideRb.rating.toInt()
                    usefulness = usefullRb.rating.toInt()
                }


                callback.onNextStep()
            }
        }
    }

    // A rating can't go below one star.
    private fun setRatingBarListeners(ratingBar: RatingBar) {
        // Every change is checked, whether it came from the user or from code. Setting 1f calls
        // the listener again with 1, and that call changes nothing.
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, value, fromUser ->
            if (value < 1) ratingBar.rating = 1f
        }
    }

    interface ReviewFirstStepListener {
        fun onNextStep()
    }

    companion object {

        private const val REVIEW_DATA = "REVIEW_DATA"

        /**
         * The data goes into the arguments Bundle under REVIEW_DATA, where onViewCreated reads it
         * back.
         */
        fun newInstance(bookReviewData: BookReviewData): ReviewFirstStepFragment {
            return ReviewFirstStepFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(REVIEW_DATA, bookReviewData)
                arguments = bundle
            }
        }
    }
}
