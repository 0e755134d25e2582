/*
 * Asks the user to confirm cancelling the booking whose reference arrives as the refCode
 * navigation argument. Koin builds the view model with that reference, which starts the details
 * fetch, and the fragment then reacts to four LiveData streams. Empty details redirect to the late
 * cancellation screen. The yes button cancels the booking and success moves to the thanks screen,
 * while an error hides the content and shows a dialog whose action goes back.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsCancelData
import com.dorrelio.android.mobileapp.data.datasource.model.CancelBookingModel
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentCancellationBookingBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.BookingCancellationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CancellationBookingFragment :
    CommonFragment<FragmentCancellationBookingBinding>() {

    private val args: CancellationBookingFragmentArgs by navArgs()
    /**
     * parametersOf passes args.refCode into Koin, which uses it when building the view model, so
     * the fetch always targets the reference this screen was opened with.
     */
    private val viewModel: BookingCancellationViewModel by viewModel {
        parametersOf(args.refCode)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancellationBookingBinding
        get() = FragmentCancellationBookingBinding::inflate

    /**
     * Views are wired before the observers, so any value delivered at once finds the click
     * listeners and bindings ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.apply {
            // Calls cancelBook with no text, so the request carries an empty reason text along
            // with the default reason id.
            yesBt.setOnClickListener {
                viewModel.cancelBook()
            }

            noBt.setOnClickListener {
                findNavController().navigateUp()
            }

        }
    }

    /**
     * Each observer uses viewLifecycleOwner, so updates stop when the view is destroyed and are
     * not delivered to a stale binding.
     */
    private fun initObservers() {
        viewModel.observeCancellationInfo().observe(viewLifecycleOwner) {
            onInit(it)
        }
        viewModel.bookCanceled().observe(viewLifecycleOwner)  {
            onBookCancel(it)
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            onError(it)
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }

    /**
     * Only an empty reasonList leads anywhere. A non-empty list keeps this screen, whose content
     * becomes visible through handleLoading.
     */
    private fun onInit(cancelModel: CancelBookingModel) {
        if (cancelModel.reasonList.isEmpty()) {
            val action = CancellationBookingFragmentDirections
                .actionCancellationBookingFragmentToLateCancellationFragment(args.refCode)
            findNavController().safeNavigate(action)
        }
    }


    /**
     * The content is hidden before the dialog opens, so the half-loaded screen is not visible
     * behind it.
     */
    private fun onError(info: MessageInfo) {
        binding?.contentCl?.gone()

        DialogBuilder
            .createRetryDialog(info.message, false)
            .addRetryAction {
                findNavController().navigateUp()
            }
            .show(requireContext())
    }

    private fun onBookCancel(cancelData: AnalyticsCancelData) {
        val action = CancellationBookingFragmentDirections
            .actionCancellationBookingFragmentToCancelBookingThanksFragment()

        findNavController().safeNavigate(action)
    }

    /**
     * The progress bar and the content are never visible together. For example, true shows the
     * spinner and hides the content, and false does the opposite.
     */
    private fun handleLoading(loading: Boolean) {
        binding?.apply {
            if (loading) {
                progressPb.visible()
                contentCl.gone()
            } else {
                progressPb.gone()
                contentCl.visible()
            }
        }
    }

}
