/*
 * Turns an array of option strings into a RecyclerView list with one inflated row per string.
 * Clicking a row sends that row's position and text, as a SelectedOption, to the callback given at
 * construction.
 */
package com.dorrelio.android.mobileapp.view.custom.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemRvOptionBinding

class OptionsListAdapter(
    private val options: Array<String>,
    private val onItemSelectedListener: (OptionsListBottomDialog.SelectedOption) -> Unit
) : RecyclerView.Adapter<OptionsListAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        val itemBinding = ItemRvOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The bound position is what a click reports, so tapping the third row gives index 2 along
        // with options[2].
        val optionText = options[position]

        holder.binding.optionTv.text = optionText
        holder.itemView.setOnClickListener {
            onItemSelectedListener(
                OptionsListBottomDialog.SelectedOption(position, optionText)
            )
        }
    }

    override fun getItemCount() = options.size

    class OptionViewHolder(val binding: ItemRvOptionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
