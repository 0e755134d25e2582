/*
 * Adapts a list of strings for a spinner and adds a hint row at position 0, whose text depends on
 * isTime: the time hint when true, the language hint otherwise. The closed spinner shows the hint
 * dimmed until a real item is chosen. The drop-down list hides the hint row and shows only the
 * real items.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible

class CustomArrayAdapter(
  context: Context,
  resource: Int,
  var items: List<String>,
  val isTime: Boolean
) :
    ArrayAdapter<String>(context, resource, items) {
  /**
   * Created once from the constructor's context and reused for every row inflation.
   */
  val inflater: LayoutInflater

  init {
    inflater = LayoutInflater.from(context)
  }

  // Position 0 is a hint row; real items are shifted by one.
  override fun getCount(): Int = super.getCount() + 1

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val row: View

    if (convertView == null) {
      row = inflater.inflate(R.layout.custom_spinner_item, parent, false)
    } else {
      row = convertView
    }

    // Example: with items ["A", "B"], getCount is 3; position 0 gives pos -1 (the hint), and
    // position 2 gives pos 1 ("B").
    val pos = position - 1

    if (pos >= 0) {
      row.findViewById<TextView>(R.id.spinnerTv).text = this.getItem(pos)
      // Alpha is reset to full because a recycled row may have been the dimmed hint row.
      row.findViewById<TextView>(R.id.spinnerTv).alpha = 1.0f
    } else {
      if (isTime) row.findViewById<TextView>(R.id.spinnerTv).setText(R.string.book_edit_hint_time)
      else row.findViewById<TextView>(R.id.spinnerTv).setText(R.string.book_edit_hint_lang)

      row.findViewById<TextView>(R.id.spinnerTv).alpha = 0.5f
    }

    return row
  }

  override fun getDropDownView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    val row: View

    if (convertView == null) {
      row = inflater.inflate(R.layout.custom_spinner_item, parent, false)
    } else {
      row = convertView
    }

    val pos = position - 1

    if (pos >= 0) {
      row.findViewById<TextView>(R.id.spinnerTv).text = this.getItem(pos)
      // visible is needed because convertView may be a recycled hint row whose text view was
      // hidden with gone.
      row.findViewById<TextView>(R.id.spinnerTv).visible()
    } else {
      // The hint row's text view is hidden rather than the row being dropped, so drop-down
      // positions still match getView positions.
      row.findViewById<TextView>(R.id.spinnerTv).gone()
    }

    return row
  }
}
