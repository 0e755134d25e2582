/*
 * Shows the reviews for one tour or provider through a view model built from the navigation id and
 * type. Reviews load in the chosen language on every resume and on each language tap. The view
 * model's reviews stream drives the list, its error stream opens an information dialog, and its
 * loading stream shows or hides the progress bar. setReviews chooses between an empty label and
 * the list, and decides whether the list gets a button that opens the full reviews page in a web
 * view.
 */
package com.dorrelio.android.mobileapp.view.tour.review.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.model.ReviewsEntity
import com.dorrelio.android.mobileapp.databinding.FragmentReviewsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ReviewsAdapter
import com.dorrelio.android.mobileapp.view.tour.review.list.adapter.ReviewsDetailAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReviewsFragment : CommonFragment<FragmentReviewsBinding>() {

    private val args by navArgs<ReviewsFragmentArgs>()
    /**
     * Koin passes args.id and args.type to the view model, so the navigation arguments must be
     * readable when the view model is first accessed.
     */
    private val viewModel by viewModel<ReviewsViewModel> { parametersOf(args.id, args.type) }

    private lateinit var reviewsAdapter: ReviewsAdapter
    /**
     * Shared by the radio buttons and onResume, so a resume reloads the last chosen language.
     */
    private var selectedLocale = AppLanguage.ENGLISH.code

    private val adapter = ReviewsDetailAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReviewsBinding
        get() = FragmentReviewsBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initObservables because setReviews, which the reviews observer runs, uses
        // this lateinit adapter.
        reviewsAdapter = ReviewsAdapter(requireContext())

        initViews()
        initObservables()
    }

    private fun initViews() {
        binding?.run {
            reviewsRv.adapter = adapter
            englishRb.setOnClickListener {
                selectedLocale = AppLanguage.ENGLISH.code
                viewModel.getReviews(selectedLocale)
            }
            spanishRb.setOnClickListener {
                selectedLocale = AppLanguage.SPANISH.code
                viewModel.getReviews(selectedLocale)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getReviews(selectedLocale)
    }

    private fun initObservables() {
        viewModel.run {
            observeDetailedTour().observe(viewLifecycleOwner) {
                setReviews(it)
            }

            // Each error emission opens a new information dialog; the positive action adds no
            // behaviour of its own.
            observeErrorMessage().observe(viewLifecycleOwner) { errorMessage ->
                DialogBuilder
                    .createInformationDialog(errorMessage.message, false)
                    .addPositiveAction {}
                    .show(requireContext())
            }

            observeLoading().observe(viewLifecycleOwner) {
                binding?.progressPb?.run {
                    if (it) visible() else gone()
                }
            }
        }
    }

    private fun setReviews(reviewsEntity: ReviewsEntity) {
        // Both adapters get the same list, but the RecyclerView is then switched to
        // reviewsAdapter, which is the one shown.
        adapter.setData(reviewsEntity.list)

        binding?.run {
            reviewsRv.adapter = reviewsAdapter
            val isReviewsNotEmpty = reviewsEntity.list.isNotEmpty()

            if (isReviewsNotEmpty) {
                emptyReviewTV.gone()

                // Returns to the top so that a language switch does not leave the list mid-scroll.
                reviewsRv.scrollToPosition(0)
                val webUrl = args.webUrl
                // Reset first so that a button enabled by an earlier, longer result does not carry
                // over.
                reviewsAdapter.withAllButton = false
                // The button needs at least five reviews and a non-empty webUrl. With 4 reviews it
                // never shows. With 5 reviews and a URL it shows and navigates to the web view,
                // titled with the traveler-reviews string.
                if (reviewsEntity.list.size >= 5) {
                    if (!webUrl.isNullOrEmpty()) {
                        reviewsAdapter.withAllButton = true
                        reviewsAdapter.allButtonClick = {
                            findNavController().safeNavigate(
                                ReviewsFragmentDirections.actionGlobalWebViewFragment(
                                    webUrl,
                                    getString(R.string.frag_details_traveler_reviews)
                                )
                            )
                        }
                    }
                }

                reviewsAdapter.setData(reviewsEntity.list)
            } else {
                // The empty case clears the adapter instead of keeping the previous language's
                // reviews.
                reviewsAdapter.withAllButton = false
                reviewsAdapter.setData(ArrayList())
                emptyReviewTV.visible()
            }
        }
    }
}
