/*
 * A custom view for one calendar day cell. initDay binds a ScheduleDayOfYear, shows a short
 * weekday name and a two-digit day of the month, and then always resets the cell to the unselected
 * look. setSelected switches on the selection image, semibold fonts and full opacity. In the
 * unselected look, days that are not active are dimmed to half opacity. setUnSelected reads
 * dayOfYear, so initDay must run before it.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemWeekDayBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.calendar.extend.schedule.ScheduleDayOfYear
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.visible
import java.text.DecimalFormat

class WeekDayItem : ConstraintLayout {

    private val binding = ItemWeekDayBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set only by initDay, and reading it earlier throws because it is lateinit.
     */
    private lateinit var dayOfYear: ScheduleDayOfYear

    constructor(context: Context) : super(context)
    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)
    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    fun initDay(day: ScheduleDayOfYear) {
        dayOfYear = day
        val weekDay = context.getString(DateTimeUtil.getAppDayRes(day.date.dayOfWeek))
        // The "00" pattern zero-pads, so day 7 becomes "07" and day 23 stays "23".
        val monthDay = DecimalFormat("00").format(day.date.dayOfMonth)
        binding.apply {
            // Takes the first three characters of the weekday name, so a resource string shorter
            // than three characters would throw.
            weekDayTv.text = weekDay.substring(0, 3)
            monthDayTv.text = monthDay
        }
        setUnSelected()

    }

    private fun setUnSelected() {
        binding.selectedIv.invisible()
        val regularFont = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
        binding.weekDayTv.typeface = regularFont
        binding.monthDayTv.typeface = regularFont
        // Only the day number's colour is reset here because setSelected gives the weekday text
        // the same regular colour.
        binding.monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        if (dayOfYear.active) {
            binding.weekDayTv.alpha = 1.0f
            binding.monthDayTv.alpha = 1.0f
        } else {
            binding.weekDayTv.alpha = 0.5f
            binding.monthDayTv.alpha = 0.5f
        }
    }

    fun setSelected() {
        binding.selectedIv.visible()
        val selectFont = ResourcesCompat.getFont(context, R.font.sf_pro_display_semibold)
        binding.weekDayTv.typeface = selectFont
        binding.monthDayTv.typeface = selectFont
        binding.weekDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
        binding.monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
        // Full opacity is forced even if the day is not active, so a selected inactive day is not
        // dimmed.
        binding.weekDayTv.alpha = 1.0f
        binding.monthDayTv.alpha = 1.0f
    }


}
