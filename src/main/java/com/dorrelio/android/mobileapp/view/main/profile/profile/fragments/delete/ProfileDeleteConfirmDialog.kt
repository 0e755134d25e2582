/*
 * A bottom-sheet dialog, styled with AppBottomSheetTheme12, that shows the delete-confirmation
 * layout and offers only a close action. Tapping close pops this destination off the navigation
 * stack without setting any navigation result, so the previous screen gets nothing back from it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentDialogProfileDeleteConfirmBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment

class ProfileDeleteConfirmDialog :
    CommonBottomDialogFragment<FragmentDialogProfileDeleteConfirmBinding>(R.style.AppBottomSheetTheme12) {

    /**
     * Supplies the generated binding's inflate function, whose (inflater, parent, attachToParent)
     * signature matches this property's type.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogProfileDeleteConfirmBinding =
        FragmentDialogProfileDeleteConfirmBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // closeBt is nullable in the generated binding, so the listener is attached only when
            // the inflated layout contains that button.
            closeBt?.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
