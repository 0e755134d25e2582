/*
 * Keeps its own list of values and, on each row tap, flips checked flags, rebinds every row and
 * calls onChanged. The caller reads the result through getFilterValues(). Index 0 is treated as
 * the "any" row, so it must come first. clearSelection resets to "any" without calling onChanged.
 */
package com.dorrelio.android.mobileapp.view.tour.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemFilterCheckboxBinding
import com.dorrelio.android.mobileapp.view.tour.filter.FilterValue

/**
 * Check boxes for FilterValues whose index 0 is "any": checking "any" clears the others, checking
 * another clears "any", and clearing the last one checks "any" again. Works on copies, so the
 * passed values change only when the caller takes getFilterValues().
 */
class MultiChoiceAdapter(
    private val context: Context,
    values: List<FilterValue>,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<MultiChoiceAdapter.ViewHolder>() {

    /**
     * Holds one copy() per value, in the same order as values; only the checked flags ever change.
     */
    private val items = values.map { it.copy() }

    class ViewHolder(val binding: ItemFilterCheckboxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemFilterCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            checkboxNameTv.text = if (position == 0) context.getString(R.string.app_any) else item.name
            checkbox.isChecked = item.checked
            root.isEnabled = item.enabled
            checkbox.isEnabled = item.enabled
            checkboxNameTv.isEnabled = item.enabled
            // The row is read when the tap happens, not when the row is bound, so a rebound holder
            // reports the row it shows now.
            val click = View.OnClickListener { select(holder.bindingAdapterPosition) }
            root.setOnClickListener(click)
            checkbox.setOnClickListener(click)
        }
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) clear() else {
            items[position].checked = !items[position].checked
            // Example with [any, A, B]: if only A is checked, tapping A unchecks it, nothing else
            // is checked, so any turns on. If any is on, tapping B checks B and turns any off.
            items[0].checked = items.drop(1).none { it.checked }
        }
        // One tap can change row 0 and another row, so every row is rebound.
        notifyDataSetChanged()
        onChanged()
    }

    private fun clear() = items.forEachIndexed { index, value -> value.checked = index == 0 }

    /**
     * Unlike a tap, this reset does not call onChanged.
     */
    fun clearSelection() {
        clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so later taps keep changing the objects the caller holds.
     */
    fun getFilterValues(): List<FilterValue> = items
}
