/*
 * Shows a provider's profile screen: cover, logo, name, verified badge, description, tour-type
 * chips, a horizontally paged tour list and a preview of reviews. The view model is built with the
 * provider id from the navigation arguments, and the screen is drawn only when it emits the
 * provider info paired with a currency manager. An error opens a dialog whose positive action
 * leaves the screen, and the loading flag shows or hides the progress bar. Tapping a tour or the
 * all-reviews button navigates onward to details or the full review list.
 */
package com.dorrelio.android.mobileapp.view.tour.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BaseListTour
import com.dorrelio.android.mobileapp.data.datasource.model.ProviderInfo
import com.dorrelio.android.mobileapp.databinding.FragmentProviderInfoBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.adapter.TourAdapter
import com.dorrelio.android.mobileapp.view.base.adapter.TourViewMode
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.tour.details.adapter.ReviewsAdapter
import com.dorrelio.android.mobileapp.view.tour.review.list.ListReviewType
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProviderInfoFragment : CommonFragment<FragmentProviderInfoBinding>() {

    private val args: ProviderInfoFragmentArgs by navArgs()
    /**
     * The provider id from the navigation arguments is passed as the view model's parameter, so
     * the arguments must be present when the view model is first accessed.
     */
    private val viewModel: ProviderInfoViewModel by viewModel { parametersOf(args.providerId) }
    private lateinit var reviewsAdapter: ReviewsAdapter


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProviderInfoBinding
        get() = FragmentProviderInfoBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reviews adapter is created before the observers are registered, because setReviews,
        // reached from the provider info observer, uses it.
        reviewsAdapter = ReviewsAdapter(requireContext())
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.apply {
            tourRv.run {
                layoutManager = LinearLayoutManager(this@ProviderInfoFragment.context, RecyclerView.HORIZONTAL, false)
                // Snapping makes the horizontal list settle on one tour card at a time.
                PagerSnapHelper().attachToRecyclerView(tourRv)
            }
            backIv?.setOnClickListener { activity?.onBackPressed() }
        }
    }


    private fun initObservers() {
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.observeProviderInfo().observe(viewLifecycleOwner) { showProviderInfo(it) }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            DialogBuilder.createInformationDialog(it.message, false)
                    .addPositiveAction { findNavController().navigateUp() }
                    .show(requireContext())
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding?.apply { if (it) progressPb.visible() else progressPb.gone() }
        }
    }


    private fun showProviderInfo(pair: Pair<ProviderInfo, CurrencyManager>) {
        val providerInfo = pair.first
        val currencyManager = pair.second
        binding?.apply {
            coverIv.setImageByUrl(providerInfo.cover)
            logoIv.setImageByUrlRoundedCorners(providerInfo.logo)
            nameTv.text = providerInfo.name
            setVerified(providerInfo)
            setDescriptionData(providerInfo)
            setTourTypes(providerInfo.tourTypes)
            setTours(providerInfo, currencyManager)
            setReviews(providerInfo)
            // The parent layout is made visible only after every section has been filled.
            parentLayout.visible()
        }
    }


    private fun setVerified(providerInfo: ProviderInfo) {
        // Only shows the badge; nothing here hides it, so when the provider is not verified the
        // layout's default state is kept.
        if (providerInfo.verified) binding?.verifiedTv?.visible()
    }


    private fun setDescriptionData(providerInfo: ProviderInfo) {
        binding?.apply {
            descriptionTv.text = providerInfo.description
            descriptionTv.setShowingLine(5)
        }
    }


    private fun setTourTypes(tourTypes: List<String>) {
        tourTypes.forEach {
            // Empty type strings are skipped so that no blank chips appear.
            if (it.isNotEmpty()) {
                val chip = Chip(context, null, R.attr.ProviderInfoChip).apply { text = it }
                binding?.typesChipGroup?.addView(chip)
            }
        }
    }


    private fun setTours(providerInfo: ProviderInfo, currencyManager: CurrencyManager) {
        binding?.tourRv?.adapter =
                TourAdapter(providerInfo.tours, currencyManager, TourViewMode.PROVIDER_INFO_MODE,
                        { tour, _ ->
                            findNavController().safeNavigate(ProviderInfoFragmentDirections.actionProviderInfoFragmentToTourDetailsFragment(tour as BaseListTour, ""))
                        })
    }


    private fun setReviews(providerInfo: ProviderInfo) {
        binding?.apply {
            // When the provider has no reviews, the whole reviews group is hidden, and the list
            // and the all-reviews button are left unset.
            if (providerInfo.reviews.list.isNotEmpty()) {
                reviewsRv.layoutManager = LinearLayoutManager(requireContext())
                reviewsRv.setHasFixedSize(true)
                reviewsRv.adapter = reviewsAdapter
                reviewsAdapter.setData(providerInfo.reviews.list)
                allReviewsBtn.setOnClickListener {
                    // Opens the full review list for this provider, passing the provider review
                    // type and the reviews' web URL.
                    findNavController().safeNavigate(ProviderInfoFragmentDirections.actionProviderInfoFragmentToReviewsFragment(args.providerId, ListReviewType.PROVIDER_REVIEWS, providerInfo.reviews.webUrl))
                }
            } else reviewsGroup.gone()
        }
    }
}
