/*
 * Fills a RecyclerView with booking rows from a list that setData replaces wholesale. setData also
 * sets one BookingType, which decides whether tapping a row reports LIVE or DETAILS to the click
 * handler. onCreateViewHolder inflates each row and records the review and tip buttons' inflated
 * margins. onBindViewHolder then fills the picture, names, provider date and start time, shows or
 * hides the two buttons by availability, and sets a status badge. Because holders are recycled,
 * each bind resets listeners, margins, visibility, drawables and the picture filter rather than
 * relying on what a previous row left.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookingShortInfo
import com.dorrelio.android.mobileapp.databinding.ItemRvBookingBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.toMonthDayYearFormatDate
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setMargins
import com.dorrelio.android.mobileapp.view.base.visible

/**
 * clickHandler receives the ClickType of each tap together with that row's booking; the adapter
 * itself does nothing else on clicks.
 */
class BookingsAdapter(
    private val clickHandler: (clickType: ClickType, booking: BookingShortInfo) -> Unit
) : RecyclerView.Adapter<BookingsAdapter.ViewHolder>(){

    /**
     * The adapter's own list of rows; setData clears and refills it, so later changes to the list
     * passed in do not reach the adapter.
     */
    private val bookings = mutableListOf<BookingShortInfo>()
    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for string
     * resources; RecyclerView binds a holder only after creating it.
     */
    private lateinit var context: Context
    /**
     * Applies to every row at once; until setData is first called it stays PREVIOUS, so row taps
     * report DETAILS.
     */
    private var type: BookingType = BookingType.PREVIOUS
    // Margins of the buttons as inflated, used when both buttons are shown.
    private var reviewBtDefaultMargins: ViewGroup.MarginLayoutParams? = null
    private var tipBtDefaultMargins: ViewGroup.MarginLayoutParams? = null

    class ViewHolder(val binding: ItemRvBookingBinding) : RecyclerView.ViewHolder(binding.root)

    enum class ClickType {DETAILS, REVIEW, TIP, LIVE}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // Each inflation overwrites the saved default margins with copies of this layout's values.
        // Because they are copies, restoreMargins writing into a button's own params leaves the
        // saved values unchanged.
        val binding = ItemRvBookingBinding.inflate(LayoutInflater.from(context), parent, false)
        (binding.reviewBt.layoutParams as? ViewGroup.MarginLayoutParams)?.let { reviewBtDefaultMargins = ViewGroup.MarginLayoutParams(it) }
        (binding.tipBt.layoutParams as? ViewGroup.MarginLayoutParams)?.let { tipBtDefaultMargins = ViewGroup.MarginLayoutParams(it) }
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return bookings.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = bookings[position]
        val binding = holder.binding

        if (type==BookingType.LIVE) {
            // Listeners are set on every bind because a recycled holder would otherwise still
            // report the booking it last showed.
            holder.itemView.setOnClickListener { clickHandler(BookingsAdapter.ClickType.LIVE, info) }
        } else {
            holder.itemView.setOnClickListener { clickHandler(BookingsAdapter.ClickType.DETAILS, info) }
        }

        //book details
        binding.pictureIv.setImageByUrl(info.tourPicture)
        binding.typeTv.text = info.tourType
        binding.nameTv.text = info.tourName

        binding.reviewBt.setOnClickListener { clickHandler(BookingsAdapter.ClickType.REVIEW, info) }
        binding.tipBt.setOnClickListener { clickHandler(BookingsAdapter.ClickType.TIP, info) }

        //review and tip buttons by availability
        if (info.reviewAvailable&&info.tipAvailable) {
            // With both buttons shown, margins go back to the inflated values, undoing the
            // 12,24,12,24 that a single-button row may have left on this recycled holder.
            binding.reviewBt.visible()
            binding.tipBt.visible()
            restoreMargins(binding.reviewBt, reviewBtDefaultMargins)
            restoreMargins(binding.tipBt, tipBtDefaultMargins)
        }
        else if (info.reviewAvailable) {
            binding.reviewBt.visible()
            // A lone button gets margins of 12 left, 24 top, 12 right and 24 bottom, in whatever
            // units setMargins uses.
            binding.reviewBt.setMargins(12,24,12,24)
            binding.tipBt.gone()
        }
        else if (info.tipAvailable) {
            binding.tipBt.visible()
            binding.tipBt.setMargins(12,24,12,24)
            binding.reviewBt.gone()
        }
        else {
            binding.tipBt.gone()
            binding.reviewBt.gone()
        }

        //provider info
        binding.providerInfoLayout.providerIv.setImageByUrlRoundedCorners(info.providerPicture)
        binding.providerInfoLayout.providerNameTv.text = info.providerName
        // Reads as the app_date string, a space, then tourDate parsed as year-month-day and
        // reformatted as month-day-year.
        binding.providerInfoLayout.providerInfo1Tv.text = "${context.getString(R.string.app_date)} ${DateTimeUtil.parseYearMonthDay(info.tourDate).toMonthDayYearFormatDate()}"
        binding.providerInfoLayout.providerInfo2Tv.text = "${context.getString(R.string.frag_booking_tour_start_time)} ${info.tourStartTime}"
        // Clears any drawables a recycled holder's provider lines might still carry.
        binding.providerInfoLayout.providerInfo1Tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        binding.providerInfoLayout.providerInfo2Tv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)

        // Only -1, -2 and -9 get a badge and a greyed picture; any other status, including 0 or
        // positive values, clears both.
        when(info.bookingStatus){
            -1 -> {
                setBadgeInfo(R.string.book_status_canceled, binding.badgeTv, binding.pictureIv)
            }
            -2 -> {
                setBadgeInfo(R.string.book_status_rejected, binding.badgeTv, binding.pictureIv)
            }
            -9 -> {
                setBadgeInfo(R.string.book_status_late_cancel, binding.badgeTv, binding.pictureIv)
            }
            else -> {
                setBadgeInfo(null, binding.badgeTv, binding.pictureIv)
            }
        }
    }

    private fun restoreMargins(view: View, source: ViewGroup.MarginLayoutParams?) {
        // Does nothing when the button's params carry no margins or no default was captured,
        // leaving the current margins in place.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (source == null) return
        params.setMargins(source.leftMargin, source.topMargin, source.rightMargin, source.bottomMargin)
        // Reassigning the params makes the view lay itself out again with the changed margins.
        view.layoutParams = params
    }

    // Shows the status badge and greys out the picture, or hides the badge when there is no status text
    private fun setBadgeInfo(resTextId: Int?, badgeTv: TextView, pictureIv: ImageView){
        if (resTextId!=null) {
            badgeTv.setText(resTextId)
            // Saturation 0 turns the picture greyscale.
            pictureIv.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0F) })
            badgeTv.visible()
        }
        else {
            // Clearing the filter is needed because a recycled picture may still be grey from a
            // badged row.
            pictureIv.colorFilter = null
            badgeTv.gone()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(type: BookingType, data: List<BookingShortInfo>){
        this.type = type
        bookings.clear()
        bookings.addAll(data)
        // Every row is rebound, which also refreshes the click type, since type applies to the
        // whole list.
        notifyDataSetChanged()
    }
}
