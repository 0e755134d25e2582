/*
 * Shows the confirmation screen after a booking is cancelled and goes one step back when its
 * button is tapped.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.cancel.thanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.databinding.FragmentCancelBookingThanksBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class CancelBookingThanksFragment : CommonFragment<FragmentCancelBookingThanksBinding>() {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancelBookingThanksBinding
    get() = FragmentCancelBookingThanksBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      hideKeyboard()

      // If binding is null the block is skipped and no click listener is attached.
      binding?.let {

          it.cancelThanksButton?.setOnClickListener {

              // navigateUp pops this destination rather than navigating to a fixed target.
              findNavController().navigateUp()

          }

      }

  }

}
