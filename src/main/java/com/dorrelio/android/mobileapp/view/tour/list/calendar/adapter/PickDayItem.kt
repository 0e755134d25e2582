/*
 * Draws one day cell of the pick calendar as a padded day number with optional selection styling.
 * The adapter first calls initDay, which resets the cell, and may then call one of
 * setFromSelected, setAsRange or setToSelected. Those methods paint the left and right background
 * strips that visually join the cells of a range. At week or row edges the strips are rounded and
 * inset by 8 dp rather than filled to the cell border.
 */
package com.dorrelio.android.mobileapp.view.tour.list.calendar.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemPickDayBinding
import com.dorrelio.android.mobileapp.internal.calendar.extend.pick.PickDay
import com.dorrelio.android.mobileapp.view.base.dpToPx
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.setMargins
import com.dorrelio.android.mobileapp.view.base.visible

import java.text.DecimalFormat

class PickDayItem : FrameLayout {
  companion object {
    /**
     * A fixed light grey shared by the full strips and the rounded drawables.
     */
    private val selectedColor = Color.parseColor("#f1f1f1")
  }

  private var day: PickDay? = null
  /**
   * A 4 dp corner radius converted to pixels once, which works because property initialisers run
   * after the super constructor has set context.
   */
  private val radius = 4.dpToPx(context).toFloat()
  private var binding: ItemPickDayBinding

  constructor(context: Context) : super(context) {
    binding = ItemPickDayBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
    binding = ItemPickDayBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(
    context: Context,
    attrSet: AttributeSet,
    defStyleAttr: Int
  ) : super(context, attrSet, defStyleAttr) {
    binding = ItemPickDayBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * A null day hides the number and the selection mark, which gives the empty padding cell.
   * Otherwise the number is zero-padded, so 7 becomes "07".
   */
  fun initDay(day: PickDay?) = binding.run {
    this@PickDayItem.day = day
    day?.let {
      val format = DecimalFormat("00")
      monthDayTv.text = format.format(it.date.dayOfMonth)
      monthDayTv.visible()
      setUnSelected()
    } ?: run {
      monthDayTv.gone()
      selectedIv.invisible()
    }
  }

  /**
   * Undoes everything the selection methods set, including the backgrounds and the 8 dp margins,
   * and dims inactive days to half alpha.
   */
  private fun setUnSelected() = binding.run {
    selectedIv.invisible()
    leftSelectedView.background = null
    rightSelectedView.background = null
    leftSelectedView.setMargins(leftMarginDp = 0)
    rightSelectedView.setMargins(rightMarginDp = 0)
    monthDayTv.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_regular)
    monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorRegular))
    if (day?.active == true) {
      monthDayTv.alpha = 1f
    } else {
      monthDayTv.alpha = 0.5f
    }
  }

  /**
   * The day must already be set to a non-null value by initDay, otherwise the `!!` throws. The
   * right strip is drawn only when an end date exists, to join this cell toward the range.
   */
  fun setFromSelected(isToSelectedExist: Boolean) {
    if (isToSelectedExist) {
      if (day!!.isEndOfTheWeek()) {
        setRightViewRounded()
      } else {
        setRightViewFull()
      }
    }
    setSelected()
  }

  /**
   * The first matching case wins. Edge days get one rounded side with the opposite side filled,
   * and middle days fill both sides.
   */
  fun setAsRange() {
    day?.let {
      if (it.isStartOfTheMonthWeek()) {
        setLeftViewRounded()
        setRightViewFull()
      } else if (it.isEndOfTheWeek()) {
        setRightViewRounded()
        setLeftViewFull()
      } else {
        setLeftViewFull()
        setRightViewFull()
      }
    }
  }

  /**
   * This mirrors setFromSelected on the left side and has the same non-null day precondition, but
   * it always draws its connector.
   */
  fun setToSelected() {
    if (day!!.isStartOfTheMonthWeek()) {
      setLeftViewRounded()
    } else {
      setLeftViewFull()
    }
    setSelected()
  }

  /**
   * Shows the selection mark and gives the number a semibold face in full opacity, overriding the
   * dimming of setUnSelected.
   */
  private fun setSelected() = binding.run {
    selectedIv.visible()
    monthDayTv.typeface = ResourcesCompat.getFont(context, R.font.sf_pro_display_semibold)
    monthDayTv.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark))
    monthDayTv.alpha = 1f
  }

  private fun setRightViewFull() = binding.rightSelectedView.setBackgroundColor(selectedColor)

  private fun setLeftViewFull() = binding.leftSelectedView.setBackgroundColor(selectedColor)

  private fun setRightViewRounded() = binding.run {
    rightSelectedView.background = prepareDrawable(true)
    rightSelectedView.setMargins(rightMarginDp = 8)
  }

  private fun setLeftViewRounded() = binding.run {
    leftSelectedView.background = prepareDrawable(false)
    leftSelectedView.setMargins(leftMarginDp = 8)
  }

  private fun prepareDrawable(end: Boolean): PaintDrawable {
    // setCornerRadii takes x and y pairs for the top-left, top-right, bottom-right and bottom-left
    // corners, so end = true rounds only the right corners.
    return if (end) PaintDrawable(selectedColor).apply {
      setCornerRadii(floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f))
    } else PaintDrawable(selectedColor).apply {
      // With end = false only the left corners are rounded, to match a strip that starts at the
      // left edge.
      setCornerRadii(floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
    }
  }
}
