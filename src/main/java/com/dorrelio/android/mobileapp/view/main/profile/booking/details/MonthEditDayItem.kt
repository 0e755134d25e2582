/*
 * Renders one cell of a month grid for a schedule day. initDay either binds a day or blanks the
 * cell for null, and always leaves a bound day in the unselected look. setSelected then switches
 * the cell to the selected look, so callers mark the chosen day after initDay.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemMonthDayBinding
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.visible

import java.text.DecimalFormat

class MonthEditDayItem : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    private val binding: ItemMonthDayBinding =
        ItemMonthDayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so setUnSelected can read active after initDay.
     */
    private var dayOfYear: ScheduleDayOfYear? = null

    fun initDay(day: ScheduleDayOfYear?) {
        this.dayOfYear = day
        day?.let {
            // DecimalFormat("00") pads to two digits: day 7 shows as "07" and day 21 as "21".
            binding.monthDayTv.text = DecimalFormat("00").format(it.date.dayOfMonth)
            binding.monthDayTv.visible()
            setUnSelected()
        } ?: kotlin.run {
            binding.monthDayTv.gone()
            binding.selectedIv.invisible()
        }
    }

    private fun setUnSelected() {
        val tf = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
        binding.selectedIv.invisible()
        binding.monthDayTv.typeface = tf
        binding.monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryLight))
        // Inactive days, and a missing day, fade to 30% opacity; only active == true gives full
        // opacity.
        if (dayOfYear?.active == true) {
            binding.monthDayTv.alpha = 1f
        } else {
            binding.monthDayTv.alpha = 0.3f
        }
    }

    /**
     * Forces full opacity regardless of active, so a selected inactive day is not faded.
     */
    fun setSelected() {
        val tf = ResourcesCompat.getFont(context, R.font.sf_pro_display_semibold)
        binding.selectedIv.visible()
        binding.monthDayTv.typeface = tf
        binding.monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
        binding.monthDayTv.alpha = 1f
    }
}
