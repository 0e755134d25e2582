/*
 * Draws one day cell of the month grid by inflating its layout into itself, and switches between
 * an empty, an unselected and a selected look. initDay must run first, because it stores the day
 * that setUnSelected reads to dim inactive days. The caller then applies setSelected to highlight
 * a single cell.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar.adapter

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

class MonthDayItem : FrameLayout {
    private val binding: ItemMonthDayBinding
    /**
     * Set by initDay; null means the cell stands for no date.
     */
    private var dayOfYear: ScheduleDayOfYear? = null

    constructor(context: Context) : super(context) {
        binding = ItemMonthDayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        binding = ItemMonthDayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(
        context, attrSet, defStyleAttr
    ) {
        binding = ItemMonthDayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun initDay(day: ScheduleDayOfYear?) {
        dayOfYear = day
        with(binding) {
            // An empty cell shows neither a number nor the selection indicator.
            if (day == null) {
                monthDayTv.gone()
                selectedIv.invisible()
            } else {
                // Pads the day of month to two digits, so 5 becomes "05" and 23 stays "23".
                val df = DecimalFormat("00")
                val dataText = df.format(day.date.dayOfMonth)
                monthDayTv.text = dataText
                setUnSelected()
            }
        }
    }

    private fun setUnSelected() {
        with(binding) {
            val typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
            selectedIv.invisible()
            monthDayTv.typeface = typeface
            monthDayTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimaryLight
                )
            )
            // Inactive days are drawn at 30% opacity and active ones fully opaque.
            if (dayOfYear?.active == true) monthDayTv.alpha = 1f
            else monthDayTv.alpha = 0.3f
        }
    }

    /**
     * Replaces the unselected look and sets full opacity whatever the day's active flag.
     */
    fun setSelected() {
        with(binding) {
            val typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_semibold)
            selectedIv.visible()
            monthDayTv.typeface = typeface
            monthDayTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimaryDark
                )
            )
            monthDayTv.alpha = 1f
        }
    }
}
