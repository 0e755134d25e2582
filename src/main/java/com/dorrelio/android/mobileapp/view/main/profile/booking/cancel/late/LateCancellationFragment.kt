/*
 * Lets the user type a reason for a late booking cancellation and send it. The shared cancellation
 * view model is created with the booking reference taken from the navigation arguments. Typing
 * enables the send button, and a click hands the text to the view model. The fragment then reacts
 * to four observed streams: cancellation info, errors, loading state and a finished cancellation,
 * which moves on to the thanks screen.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.late

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentLateCancellationBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.BookingCancellationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LateCancellationFragment : CommonFragment<FragmentLateCancellationBinding>() {

  private val args: LateCancellationFragmentArgs by navArgs()
  /**
   * Koin supplies args.refNumber as the creation parameter, and it is read only on first access,
   * so the arguments must already be attached by then.
   */
  private val viewModel: BookingCancellationViewModel by viewModel {
    parametersOf(args.refNumber)
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLateCancellationBinding
    get() = FragmentLateCancellationBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    initObservers()
  }

  /**
   * If binding is null, apply is skipped and no listeners are attached.
   */
  private fun initViews() = binding?.apply {
    cancelLateReasonEt.setOnTextChangeListener {
      // The button is enabled only while the field is non-empty; whitespace alone still counts as
      // text.
      cancelLateSendBt.isEnabled = it.isNotEmpty()
    }

    cancelLateSendBt.setOnClickListener {
      val message = cancelLateReasonEt.text.toString()
      // The reason text is sent exactly as typed, without trimming.
      viewModel.cancelBook(message)
    }
  }

  private fun initObservers() {
    // The emitted value is ignored; any emission simply reveals the container.
    viewModel.observeCancellationInfo().observe(viewLifecycleOwner) {
      binding?.cancelLateContainer?.visible()
    }

    viewModel.observeErrorMessage().observe(viewLifecycleOwner) { messageInfo ->
      binding?.cancelLateContainer?.gone()
      // The retry action does not resend the request; it navigates back up.
      DialogBuilder.createRetryDialog(messageInfo.message, false)
        .addRetryAction { findNavController().navigateUp() }
        .show(requireContext())
    }

    viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
      binding?.apply {
        if (isLoading) cancelLatePb.visible() else cancelLatePb.gone()
      }
    }

    // All four observers are tied to viewLifecycleOwner, so none of them fires after the view is
    // destroyed.
    viewModel.bookCanceled().observe(viewLifecycleOwner) {
      LateCancellationFragmentDirections
        .actionLateCancellationFragmentToCancelBookingThanksFragment()
        .run(findNavController()::safeNavigate)
    }
  }
}
