/*
 * Shows an informational screen whose only behavior is a close icon that navigates up. The
 * inflater is handed to CommonFragment through bindingInflater, and because binding is nullable,
 * the listener is attached only when a binding exists.
 */
package com.dorrelio.android.mobileapp.view.tour.booking.why

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.databinding.FragmentWhyNeedCardBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class WhyNeedCardFragment : CommonFragment<FragmentWhyNeedCardBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWhyNeedCardBinding =
        FragmentWhyNeedCardBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            closeIv.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
