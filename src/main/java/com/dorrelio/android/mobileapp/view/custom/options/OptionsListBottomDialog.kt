/*
 * Shows a bottom sheet that cannot be dragged and lists the strings passed in the options
 * navigation argument. Picking a row stores a SelectedOption under RESULT_SELECTED_INDEX_KEY with
 * setNavigationResult and then calls navigateUp to leave the sheet. The result is set before
 * navigating so it is already stored when the sheet goes away.
 */
package com.dorrelio.android.mobileapp.view.custom.options

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.DialogBottomOptionsListBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import com.dorrelio.android.mobileapp.view.base.setNavigationResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.parcelize.Parcelize

/**
 * The value stored under this key is a whole SelectedOption, holding both the index and the text,
 * not just an index.
 */
const val RESULT_SELECTED_INDEX_KEY = "RESULT_SELECTED_INDEX_KEY"

class OptionsListBottomDialog : CommonBottomDialogFragment<DialogBottomOptionsListBinding>(
    R.style.AppBottomSheetTheme12
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomOptionsListBinding
        get() = DialogBottomOptionsListBinding::inflate

    private val args by navArgs<OptionsListBottomDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.isDraggable = false

        val adapter = OptionsListAdapter(args.options) { setNavigationResult(RESULT_SELECTED_INDEX_KEY, it); findNavController().navigateUp() }

        binding?.apply {
            optionsRv.adapter = adapter
        }
    }

    @Parcelize
    data class SelectedOption(
        val index: Int,
        val text: String
    ) : Parcelable
}
