/*
 * A bottom-sheet dialog that asks the user whether to delete the profile. Delete stores true under
 * RESULT_DELETE_KEY with setNavigationResult and then navigates up. Cancel only navigates up. A
 * screen that listens for that key therefore sees a value only after the user chose delete.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentDialogProfileDeleteRequestBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import com.dorrelio.android.mobileapp.view.base.setNavigationResult

class ProfileDeleteRequestDialog :
    CommonBottomDialogFragment<FragmentDialogProfileDeleteRequestBinding>(R.style.AppBottomSheetTheme12) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogProfileDeleteRequestBinding =
        FragmentDialogProfileDeleteRequestBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // deleteBt and cancelBt are non-null in this binding, so both listeners are always
            // attached once the binding exists.
            deleteBt.setOnClickListener {
                // Hand the confirmed deletion back to the previous screen
                setNavigationResult(RESULT_DELETE_KEY, true)
                findNavController().navigateUp()
            }
            // Cancel sets no result, so nothing is stored under RESULT_DELETE_KEY.
            cancelBt.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
