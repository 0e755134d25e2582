/*
 * Shows three fixed per-person tip options scaled by a person count, and lets one be highlighted.
 * Tapping an option reports its scaled amount via onChangeAmount, stores the position and rebinds
 * all rows. setPersonsCount rescales the shown amounts and setCustomTip clears the highlight.
 * currentValue recomputes the selected amount from position and count, so it tracks later count
 * changes.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemRvTipInfoBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager

class TipAdapter(
    private val currencyManager: CurrencyManager,
    private val onChangeAmount: ((Int) -> Unit)
) : RecyclerView.Adapter<TipAdapter.ViewHolder>() {

    private val data = listOf(10, 15, 20)
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Multiplier for every option; setPersonsCount keeps it at 1 or more.
     */
    private var personsCount = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRvTipInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = data[position]
        with(holder.binding) {
            // With personsCount 3, the 15 option shows the converted price of 45.0.
            tipValueTv.text = currencyManager.convertPriceToCurrency((value * personsCount).toDouble(), roundToPoint = true)
            parentLayout.setOnClickListener {
                onChangeAmount.invoke(value * personsCount)
                selectedPosition = holder.absoluteAdapterPosition
                notifyDataSetChanged()
            }
            select(holder, position == selectedPosition)
        }
    }

    override fun getItemCount(): Int = data.size

    private fun select(holder: ViewHolder, select: Boolean) {
        with(holder.binding) {
            val context = holder.itemView.context
            if (select) {
                parentLayout.setBackgroundResource(R.drawable.bg_accent_red_button_normal_8)
                tipValueTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_white_bordered_accent_red_8_button_enabled)
                tipValueTv.setTextColor(ContextCompat.getColor(context, R.color.textColorAccentRed))
            }
        }
    }

    /**
     * Update tip amount for different persons count
     */
    fun setPersonsCount(count: Int) {
        // Counts below 1 become 1, counts above 5 become 6, and counts from 1 to 5 stay as given.
        personsCount = when {
            count < 1 -> 1
            count > 5 -> 6
            else -> count
        }
        notifyDataSetChanged()
    }

    /**
     * Amount of the highlighted option at the current count, or 0.0 when nothing or a custom tip
     * is selected; for example, position 2 with 2 persons gives 40.0.
     */
    val currentValue: Double
        get() = if (selectedPosition == RecyclerView.NO_POSITION) 0.0
        else (data[selectedPosition] * personsCount).toDouble()

    /**
     * Custom tip is chosen, unselect all another
     */
    fun setCustomTip() {
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemRvTipInfoBinding) : RecyclerView.ViewHolder(binding.root)

    class GridSpacingItemDecoration(private val spacing: Int, private val spanCount: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)

            // item column
            val column = position % spanCount

            outRect.left = spacing * column / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // Only rows after the first get a top gap.
            if (position >= spanCount) {
                // item top
                outRect.top = spacing
            }
        }
    }
}
