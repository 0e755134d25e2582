/*
 * Shows the screen confirming that a tip was processed. The info text is built by joining two
 * string resources with a single space. The toolbar back action and the continue button both pop
 * one step off the navigation stack.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.thankyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentTipThankYouBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment

class TipThankYouFragment : CommonFragment<FragmentTipThankYouBinding>() {
    /**
     * The base CommonFragment uses this generated inflate reference to create the view binding.
     */
    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachRoot: Boolean
    ) -> FragmentTipThankYouBinding = FragmentTipThankYouBinding::inflate

    private val args: TipThankYouFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text = getString(R.string.frag_tip_thanks_processed_info_1) + " " + getString(R.string.frag_tip_thanks_processed_info_2)
        // The binding is nullable, so all view setup is skipped when it is null.
        binding?.apply {
            tipInfoProcessedTv.text = text
            toolbar.setOnBackListener {
                findNavController().navigateUp()
            }
            // Continue leaves the screen exactly as back does.
            continueBt.setOnClickListener {
                findNavController().navigateUp()
            }
        }

    }

}
