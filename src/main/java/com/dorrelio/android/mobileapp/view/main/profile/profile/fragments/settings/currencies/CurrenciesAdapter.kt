/*
 * Shows a selectable list of currencies in a RecyclerView, keeping the full list and a filtered
 * copy, and only the filtered copy is displayed. setNewItems replaces both lists, search rebuilds
 * the filtered copy from the full list, and setCurrencyCode records which code is checked; each of
 * these redraws every row. A row tap reports the currency to the listener and also marks it
 * selected locally, so the check moves at once without waiting for outside state.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.currencies

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.databinding.ItemRvCurrencyBinding

class CurrenciesAdapter(private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<CurrenciesAdapter.ViewHolder>() {

    /**
     * Full set from the last setNewItems call; search always filters from this, never from
     * filteredList.
     */
    private var list = ArrayList<CurrencyEntity>()
    /**
     * The rows actually shown: positions and item count refer to this list.
     */
    private var filteredList = ArrayList<CurrencyEntity>()
    /**
     * Compared with each row's code on bind; a row whose code matches gets its radio button
     * checked.
     */
    private var selectedCurrencyCode: String = "";

    interface OnClickListener {
        fun onCurrencySelected(currency: CurrencyEntity)
    }

    class ViewHolder(val binding: ItemRvCurrencyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvCurrencyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes the filtered list, so it stays valid while a search is active.
        val currentItem = filteredList[position]
        holder.binding.apply {
            currencyNameTv.text = "${currentItem.title} (${currentItem.code})"
            root.setOnClickListener {
                onClickListener.onCurrencySelected(currentItem)
                // Redraws all rows so the previously checked row is unchecked and the tapped one
                // is checked.
                setCurrencyCode(currentItem.code);
            }
            // Set on every bind, both ways, because recycled holders keep the checked state of
            // their last row.
            checkRb.isChecked = currentItem.code == selectedCurrencyCode
        }

    }

    override fun getItemCount(): Int = filteredList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setCurrencyCode(currencyCode: String) {
        selectedCurrencyCode = currencyCode
        notifyDataSetChanged()
    }

    fun setNewItems(newItems: List<CurrencyEntity>) {
        list.clear()
        list.addAll(newItems)
        // Both lists start as copies of newItems, so any earlier search result is replaced by the
        // whole list.
        filteredList.clear()
        filteredList.addAll(newItems)
        notifyDataSetChanged()
    }

    fun search(input: String) {
        Log.e("tetete", input)
        if (input.isEmpty()) {
            filteredList.clear()
            filteredList.addAll(list)
        } else {
            // Case-insensitive substring match on title, sign or code; for example, input "us"
            // matches a currency whose code is "USD".
            val result = list.filter {
                it.title.contains(input, true) || it.sign.contains(
                    input,
                    true
                ) || it.code.contains(input, true)
            }
            filteredList.clear()
            filteredList.addAll(result)
        }
        notifyDataSetChanged()
    }
}
