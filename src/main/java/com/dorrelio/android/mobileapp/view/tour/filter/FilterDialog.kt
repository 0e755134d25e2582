/*
 * Shows a bottom-sheet filter dialog whose budget, language and optional category lists are seeded
 * from the navigation arguments, each bound to its own adapter. The reset button clears every
 * adapter's selection. The apply button collects the selections into a FilterParams, posts it as a
 * navigation result and navigates up. The categories adapter exists only when the arguments ask
 * for categories, and that is what lets the forced unwrap on apply hold.
 */
package com.dorrelio.android.mobileapp.view.tour.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentFilterBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setNavigationResult
import com.dorrelio.android.mobileapp.view.tour.filter.adapter.BudgetAdapter
import com.dorrelio.android.mobileapp.view.tour.filter.adapter.MultiChoiceAdapter

/**
 * Same text as the literal key passed to setNavigationResult on apply, so a receiver can read the
 * result with this constant.
 */
const val RESULT_FILTER_KEY = "RESULT_FILTER_KEY"

class FilterDialog : CommonBottomDialogFragment<FragmentFilterBinding>(R.style.AppBottomSheetTheme24, true) {

    private val args: FilterDialogArgs by navArgs()
    private lateinit var budgetAdapter: BudgetAdapter
    private lateinit var languageAdapter: MultiChoiceAdapter
    /**
     * Stays null when categoriesRequired is false, so reset and apply must treat it as optional.
     */
    private var categoriesAdapter: MultiChoiceAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding
        get() = FragmentFilterBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // All adapters and click listeners are set up inside this scope, so if binding is null
        // nothing is wired and the lateinit adapters stay unassigned.
        binding?.apply {
            closeIv.setOnClickListener { dismiss() }
            budgetAdapter = BudgetAdapter(
                requireContext(),
                args.filterParams.budget
            ) {}
            budgetRv.adapter = budgetAdapter
            languageAdapter = MultiChoiceAdapter(
                requireActivity(),
                args.filterParams.languages
            ) {}
            languageRv.adapter = languageAdapter
            if (args.categoriesRequired) {
                categoriesAdapter = MultiChoiceAdapter(
                    requireActivity(),
                    args.filterParams.categories
                ) {}
                categoriesRv.adapter = categoriesAdapter
            } else categoriesLayout.gone()
            buttonLayout.apply {
                bottomLeftBt.setText(R.string.frag_filter_reset_filter)
                bottomLeftBt.setOnClickListener {
                    budgetAdapter.clearSelection()
                    languageAdapter.clearSelection()
                    categoriesAdapter?.clearSelection()
                }
                bottomRightBt.setText(R.string.frag_filter_apply)
                bottomRightBt.setOnClickListener {
                    // Without categories, the passed-in params are updated in place
                    val filterParams = if (args.categoriesRequired) {
                        // The unwrap holds because categoriesAdapter is assigned in the same
                        // categoriesRequired branch of initViews.
                        FilterParams(
                            budgetAdapter.getSelectedBudget(),
                            languageAdapter.getFilterValues(),
                            categoriesAdapter!!.getFilterValues()
                        )
                    } else args.filterParams.apply {
                        budget = budgetAdapter.getSelectedBudget()
                        languages = languageAdapter.getFilterValues()
                    }
                    // The result is set before navigateUp pops this dialog.
                    this@FilterDialog.setNavigationResult("RESULT_FILTER_KEY", filterParams)
                    findNavController().navigateUp()
                }
            }
        }
    }
}
