/*
 * Lists a tour's start times, one row each, with a button that passes that row's StartTime to the
 * OnClickListener. The list is fixed at construction, and nothing here replaces it. A time that is
 * not enabled gets a disabled button and a tinted background. The last row hides its divider.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.StartTime
import com.dorrelio.android.mobileapp.databinding.ItemRvTimeBinding
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible

class TimeAdapter(private val startTimeList: List<StartTime>, private val onClickListener: OnClickListener) :
    RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onTimeSelected(time: StartTime)
    }

    class ViewHolder(val binding: ItemRvTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemRvTimeBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = startTimeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val time = startTimeList[position]
        val timeText = time.time
        holder.binding.apply {

            // Both branches set the button state and background explicitly because reused holders
            // would otherwise keep the previous row's state.
            if (time.enabled) {
                selectTicketsBtn.isEnabled = true
                parentCl.setBackgroundResource(R.color.white)
            } else {
                selectTicketsBtn.isEnabled = false
                parentCl.setBackgroundResource(R.color.colorCalendarTimeDisabledBg)
            }

            tourTimeTv.text = timeText
            selectTicketsBtn.setOnClickListener { onClickListener.onTimeSelected(time) }
            // itemCount equals the list size, so only the final row hides its divider, and every
            // other row turns it back on.
            if (position == itemCount - 1) divider.gone() else divider.visible()
        }
    }
}
