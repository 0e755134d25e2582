/*
 * Shows a booking's details card. setBookingDetails stores the booking and an edit callback, then
 * buildView fills the date, time, language, guest counts, a bold reference label and the contact,
 * cancel and edit buttons from the stored booking. setNewData replaces the stored booking with an
 * updated copy and rebuilds, so each fill reads the field rather than a parameter.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookingDetailsInfo
import com.dorrelio.android.mobileapp.data.datasource.model.dateTime
import com.dorrelio.android.mobileapp.databinding.FragmentBookDetailsInfoBinding
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible

import java.text.SimpleDateFormat
import java.util.Locale

class InfoDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout before any setter runs.
     */
    private val binding = FragmentBookDetailsInfoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * buildView does nothing while this is null, and setNewData derives the next value from it.
     */
    var bookingDetailsInfo: BookingDetailsInfo? = null
    /**
     * Read only when the edit button is clicked, so replacing it takes effect without a rebuild.
     */
    var onEditClick: (() -> Unit)? = null

    fun setBookingDetails(bookingDetailsInfo: BookingDetailsInfo, onEditClick: () -> Unit) {
        this.onEditClick = onEditClick
        this.bookingDetailsInfo = bookingDetailsInfo
        buildView()
    }

    private fun buildView() {
        bookingDetailsInfo?.let {
            binding.apply {
                dateTv.text = it.tourDate
                // Reads the stored date as year-month-day and shows it with a short English month
                // name. Locale.US keeps month names fixed whatever the device language. parse
                // throws ParseException if tourDate does not match the pattern.
                val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val forFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
                val date = inFormat.parse(it.tourDate)
                val newFormat = date?.let { dt -> forFormat.format(dt) }
                dateTv.text = newFormat
                startAtTv.text = it.tourTime
                languageTv.text = it.tourLanguage
                adultsTv.text = it.numberOfGuests.toString()
                // The children row is shown only for a positive count.
                if (it.numberOfChildren > 0) {
                    childrenTv.text = it.numberOfChildren.toString()
                    childrenTv.visible()
                } else {
                    childrenTv.gone()
                }

                val refNumber = context.getString(R.string.frag_my_bookings_ref_number)
                val fullStr = refNumber + "\n" +
                        it.bookingRef
                val spannable = SpannableString(fullStr)
                val styleBoldFont = StyleSpan(Typeface.BOLD)
                val blackForColor = ForegroundColorSpan(Color.BLACK)
                // refNumber is the prefix of fullStr, so startBold is 0 and endBold is its length.
                // With a 10-character label, the bold black spans cover indices 0 to 10, leaving
                // the newline and the reference plain.
                val startBold = fullStr.indexOf(refNumber)
                val endBold = startBold + refNumber.length
                spannable.setSpan(styleBoldFont, startBold, endBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(blackForColor, startBold, endBold, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                bookingNumberTv.text = spannable

                // Both navigation listeners capture the booking reference from this build; the
                // next buildView installs new listeners over them.
                contactBt.setOnClickListener { _ ->
                    val action = BookingDetailsFragmentDirections
                        .actionMyBookFragmentToChatFragment(
                            it.bookingRef
                        )
                    findNavController().safeNavigate(action)
                }

                cancelBt.setOnClickListener { _ ->
                    val action = BookingDetailsFragmentDirections
                        .actionMyBookFragmentToCancellationBookingFragment(
                            it.bookingRef
                        )
                    findNavController().safeNavigate(action)
                }

                it.dateTime

                // Only conversationAvailable decides the contact button's visibility; tipAvailable
                // changes no outcome.
                when {
                    it.conversationAvailable && it.tipAvailable -> {
                        contactBt.visible()
                    }
                    it.conversationAvailable -> {
                        contactBt.visible()
                    }
                    it.tipAvailable -> {
                        contactBt.gone()
                    }
                    else -> {
                        contactBt.gone()
                    }
                }

                // When change is not allowed, editBt keeps whatever visibility it already had.
                if (it.isBookingChangeAllowed) {
                    editBt.visible()
                    binding.editBt.setOnClickListener {
                        onEditClick?.invoke()
                    }
                }

                // Statuses -9, -1 and -2 each show a cancellation message. Status 0 toggles the
                // cancel button by blockCancelByTime. Any other value leaves the cancel views as
                // they were.
                when (it.bookingStatus) {
                    -9 -> {
                        setCancelInfo(R.string.frag_my_bookings_late_cancellation)
                    }
                    -1 -> {
                        setCancelInfo(R.string.frag_my_bookings_you_canceled)
                    }
                    -2 -> {
                        setCancelInfo(R.string.frag_my_bookings_rejected)
                    }
                    0 -> {
                        if (it.blockCancelByTime) {
                            cancelBt.gone()
                        } else {
                            cancelBt.visible()
                        }
                    }
                }
            }
        }
    }

    private fun setCancelInfo(@StringRes resText: Int) {
        binding.cancelInfoTv.visible()
        binding.cancelInfoTv.setText(resText)
        binding.cancelBt.gone()
    }

    fun setNewData(
        selectedDate: String,
        selectedTime: String,
        selectedLanguage: String,
        selectedPersons: Int,
        selectedChildren: Int) {

        // If no booking was set, the safe call keeps the field null and buildView does nothing.
        bookingDetailsInfo = bookingDetailsInfo?.copyWith(
            selectedDate,
            selectedTime,
            selectedLanguage,
            selectedPersons,
            selectedChildren
        )
        buildView()
    }
}
