/*
 * Shows a message built from two string resources, with the first part in bold and the second in
 * regular type. It then moves the user on, carrying the booking reference it received as a
 * navigation argument. The system back button, the toolbar back control and the join button all
 * call the same navigation method, which replaces the default back behaviour. The argument is read
 * only when that navigation runs.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.live

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentLiveBookingConfirmationBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.custom.CustomTypefaceSpan

class LiveBookingConfirmationFragment : CommonFragment<FragmentLiveBookingConfirmationBinding>() {

    /**
     * Built from the fragment's arguments bundle on first access through fromBundle, which throws
     * if refNumber is missing or null.
     */
    private val args: LiveBookingConfirmationFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveBookingConfirmationBinding =
        FragmentLiveBookingConfirmationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initOnBackPressed()
    }

    private fun initOnBackPressed() {
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = {
            navigateToRunningTour()
        })
    }

    private fun initViews() {
        val s1 = getString(R.string.frag_booking_confirmation_info_1)
        val s2 = getString(R.string.frag_live_booking_confirmation_info)
        // Because one space joins the parts, the regular span starts at s1.length + 1. For
        // example, if s1 has 10 characters, bold covers 0 to 9, the space sits at 10 and regular
        // runs from 11 to the end.
        val str = "$s1 $s2"
        val ss = SpannableString(str)
        ss.setSpan(
            CustomTypefaceSpan(requireContext(), R.font.sf_pro_text_bold),
            0,
            s1.length,
            0
        )
        ss.setSpan(
            CustomTypefaceSpan(requireContext(), R.font.sf_pro_text_regular),
            s1.length + 1,
            str.length,
            0
        )
        // If the binding is null at this point, neither the text nor any of the listeners are set.
        binding?.apply {
            descriptionTv.text = ss
            toolbar.setOnBackListener { navigateToRunningTour() }
            joinBt.setOnClickListener {
                navigateToRunningTour()
            }
        }
    }

    /**
     * Uses the action to the bookings destination and passes args.refNumber, so this is where a
     * missing argument would throw.
     */
    private fun navigateToRunningTour() {
        findNavController()
            .safeNavigate(
                LiveBookingConfirmationFragmentDirections.actionLiveBookingConfirmationFragmentToMyBookingsFragment(
                    args.refNumber
                )
            )
    }
}
