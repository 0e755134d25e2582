/*
 * Shows one row per tour language, each holding a nested list of that language's start times that
 * opens and closes on tap. setData replaces the backing list, sorted by language, and refreshes
 * every row. Binding builds the header text and flag, starts the row closed, and gives it a
 * TimeAdapter over the times sorted by date. Picking a time reports the language, the time string
 * and its DateTime through clickHandler.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.LanguageSchedule
import com.dorrelio.android.mobileapp.data.datasource.model.mapper.StartTime
import com.dorrelio.android.mobileapp.databinding.ItemRvLanguageBinding
import com.dorrelio.android.mobileapp.internal.Flags
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.image
import com.dorrelio.android.mobileapp.view.base.leftDrawable
import com.dorrelio.android.mobileapp.view.base.visible
import org.joda.time.DateTime

/**
 * Receives the schedule's language, then time.time, then time.timeDate from the tapped start time.
 */
class LanguageAdapter(
    private val clickHandler: (
        String, String, DateTime
    ) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only in setData, which fills it from a sorted copy of the
     * given list.
     */
    private var schedules = arrayListOf<LanguageSchedule>()

    class ViewHolder(val binding: ItemRvLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, so rebinding only swaps timeRv's adapter and keeps this layout
            // manager.
            binding.timeRv.layoutManager = LinearLayoutManager(binding.root.context)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val languageSchedule = schedules[position]

        holder.binding.apply {
            // The header joins the localized prefix, the localized language name and the number of
            // start times; with 3 times it ends in " (3)".
            languageTv.text = container.context.getString(R.string.frag_details_tour_in) +
                    " ${languageSchedule.languageLocalized}" +
                    " (${languageSchedule.startTimeList.size})"
            languageTv.leftDrawable(Flags.getFlagByLang(languageSchedule.language))
            arrowIv.image(R.drawable.ic_top_arrow)
            arrowIv.image(R.drawable.ic_bottom_arrow)
            // Every bind starts the row closed with the bottom arrow, so a reused holder does not
            // keep the previous row's open state.
            timeRv.gone()
            divider1.gone()

            container.setOnClickListener {
                changeVisibility(timeRv, arrowIv, divider1)
            }

            val clickListener = object : TimeAdapter.OnClickListener {
                override fun onTimeSelected(time: StartTime) {
                    clickHandler(languageSchedule.language, time.time, time.timeDate)
                }
            }
            // The sort gives a new list ordered by timeDate; the schedule's own startTimeList
            // keeps its order.
            val list = languageSchedule.startTimeList.sortedWith(compareBy { it.timeDate })
            timeRv.adapter =
                TimeAdapter(list, clickListener)
        }
    }

    override fun getItemCount(): Int {
        return schedules.size
    }

    fun setData(data: List<LanguageSchedule>) {
        schedules.clear()
        // Rows follow language order whatever order the input has; an empty list leaves no rows.
        schedules.addAll(data.sortedBy { it.language })
        notifyDataSetChanged()
    }

    private fun changeVisibility(times: RecyclerView, arrow: ImageView, divider: View) {
        // The time list's visibility is the open or closed state. The arrow and the divider follow
        // it, with the top arrow shown while open.
        if (times.visibility == View.VISIBLE) {
            arrow.image(R.drawable.ic_bottom_arrow)
            times.gone()
            divider.gone()
        } else {
            arrow.image(R.drawable.ic_top_arrow)
            times.visible()
            divider.visible()
        }
    }
}
