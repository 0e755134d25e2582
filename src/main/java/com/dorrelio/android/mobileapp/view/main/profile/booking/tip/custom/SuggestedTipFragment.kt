/*
 * Shows a bottom sheet that lists the suggested tip groups passed in as navigation arguments, and
 * returns the chosen amount to the previous screen through the fragment result API. When the user
 * taps a group, the adapter callback stores it in currentGroup and updates the tip button, so the
 * button is enabled only while the chosen group has a positive amount. Pressing the tip button
 * publishes that amount under "RESULT_GROUP_KEY" and navigates up. The close icon navigates up
 * without publishing anything.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.databinding.FragmentSuggestedTipBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.adapter.GroupAdapter
import org.koin.android.ext.android.inject

class SuggestedTipFragment :
    CommonBottomDialogFragment<FragmentSuggestedTipBinding>(R.style.AppBottomSheetTheme12) {

    private val args: SuggestedTipFragmentArgs by navArgs()

    private val localStorage: LocalStorage by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuggestedTipBinding
        get() = FragmentSuggestedTipBinding::inflate

    /**
     * Stays null until the adapter reports a tap; both the button state and the published result
     * read it.
     */
    private var currentGroup: SuggestedGroup? = null
    private lateinit var groupAdapter: GroupAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.tips_item_spacing)
            val itemDecoration = GroupAdapter.VerticalSpacingItemDecoration(itemSpacing)
            selectRv.addItemDecoration(itemDecoration)
            // The navigation argument array is copied into a list for the adapter, and each tap
            // replaces the stored group rather than adding to it.
            groupAdapter = GroupAdapter(args.groups.toList()) {
                currentGroup = it
                changeButtonState()
            }
            selectRv.adapter = groupAdapter
            // Called once before any tap, so the button starts disabled because currentGroup is
            // still null.
            changeButtonState()
            tipBt.setOnClickListener {
                // The request key and the bundle key are the same string, so a listener reads a
                // Double under that key. A null group would send 0.0.
                setFragmentResult(
                    "RESULT_GROUP_KEY",
                    bundleOf(
                        "RESULT_GROUP_KEY" to (currentGroup?.amount ?: 0.0),
                    ),
                )
                findNavController().navigateUp()
            }
            closeIv.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun changeButtonState() {
        val amount = currentGroup?.amount ?: 0.0
        // For example, an amount of 0.0 or a negative amount keeps the button disabled, while 5.0
        // enables it.
        binding?.tipBt?.isEnabled = amount > 0
    }
}
