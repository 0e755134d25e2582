/*
 * Shows a list of suggested tip groups as tappable cards, where at most one is highlighted. A tap
 * reports the group through the onChangeAmount callback, records the tapped position and rebinds
 * every row. select then repaints the tapped card in the filled accent style and all others in the
 * outlined style. A nested decoration adds vertical gaps between cards.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.SuggestedGroup
import com.dorrelio.android.mobileapp.databinding.ItemRvTipGroupBinding

class GroupAdapter(
    private val suggested: List<SuggestedGroup>,
    private val onChangeAmount: ((SuggestedGroup) -> Unit),
) : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {

    /**
     * Adapter position of the highlighted card; it is NO_POSITION until the first tap, so no card
     * starts selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRvTipGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestedGroup = suggested[position]
        with(holder.binding) {
            titleTv.text = suggestedGroup.title
            descriptionTv.text = suggestedGroup.description

            parentLayout.setOnClickListener {
                onChangeAmount.invoke(suggestedGroup)
                selectedPosition = holder.absoluteAdapterPosition
                // A full rebind is needed so the previously highlighted card is also repainted
                // back to the outlined style.
                notifyDataSetChanged()
            }
            // Colours are set in both branches because recycled holders keep whatever styling they
            // last had.
            select(holder, position == selectedPosition)
        }
    }

    override fun getItemCount(): Int = suggested.size

    private fun select(holder: ViewHolder, select: Boolean) {
        val context = holder.itemView.context
        with(holder.binding) {
            if (select) {
                parentLayout.setBackgroundResource(R.drawable.bg_accent_red_button_normal_8)
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
                descriptionTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
            } else {
                parentLayout.setBackgroundResource(R.drawable.bg_white_bordered_accent_red_8_button_enabled)
                titleTv.setTextColor(ContextCompat.getColor(context, R.color.textColorAccentRed))
                descriptionTv.setTextColor(ContextCompat.getColor(context, R.color.textColorAccentRed))
            }
        }
    }

    class ViewHolder(val binding: ItemRvTipGroupBinding) : RecyclerView.ViewHolder(binding.root)

    class VerticalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Skips the first item so the list gets no gap above it, while every later card gets
            // spacing above it.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = spacing
            }
        }
    }
}
