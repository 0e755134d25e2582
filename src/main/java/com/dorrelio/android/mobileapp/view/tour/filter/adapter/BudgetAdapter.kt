/*
 * Shows each Budget value as a checkbox row and keeps the current choice in selected. Tapping a
 * row or its checkbox selects that budget, rebinds every row and then calls onChanged.
 * clearSelection resets the choice to Budget.ANY without calling onChanged, and getSelectedBudget
 * returns the current choice.
 */
package com.dorrelio.android.mobileapp.view.tour.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemFilterCheckboxBinding
import com.dorrelio.android.mobileapp.view.tour.filter.Budget

/**
 * One row per Budget with exactly one checked; tapping a row selects it.
 */
class BudgetAdapter(
    private val context: Context,
    private var selected: Budget,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<BudgetAdapter.ViewHolder>() {

    /**
     * Rows follow the enum's declaration order; position i shows Budget.values()[i].
     */
    private val budgets = Budget.values()

    class ViewHolder(val binding: ItemFilterCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemFilterCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = budgets.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val budget = budgets[position]
        with(holder.binding) {
            checkboxNameTv.text = context.getString(budget.nameRes)
            checkbox.isChecked = budget == selected
            val click = View.OnClickListener {
                selected = budget
                // A full rebind is needed because the row that was checked before must be redrawn
                // unchecked.
                notifyDataSetChanged()
                onChanged()
            }
            root.setOnClickListener(click)
            checkbox.setOnClickListener(click)
        }
    }

    fun clearSelection() {
        selected = Budget.ANY
        notifyDataSetChanged()
    }

    fun getSelectedBudget() = selected
}
