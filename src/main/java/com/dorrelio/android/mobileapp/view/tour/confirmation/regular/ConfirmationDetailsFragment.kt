/*
 * Shows a read-only summary of one booking: tour image, name, date, start time, language, head
 * counts and reference number. Both the booking and the reference number come from navigation
 * arguments. onViewCreated calls initViews once, which copies these values into the bound views.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentConfirmationDetailsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.setImageByUrl
import com.dorrelio.android.mobileapp.view.base.visible
import java.text.SimpleDateFormat
import java.util.Locale

class ConfirmationDetailsFragment : CommonFragment<FragmentConfirmationDetailsBinding>() {

    /**
     * The arguments are read lazily from the fragment's arguments Bundle on first access.
     */
    private val args: ConfirmationDetailsFragmentArgs by navArgs()

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentConfirmationDetailsBinding
        get() = FragmentConfirmationDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        val bookData = args.bookData
        // If the binding is null, run is skipped and no view is filled.
        binding?.run {
            // If the tour has no images, null is passed to setImageByUrl.
            pictureIv.setImageByUrl(bookData.tour.images.firstOrNull())
            titleTv.text = bookData.tour.name
            // Formats with the pattern "MMM dd, yyyy" in the UK locale, so the month name is
            // English whatever the device language.
            dateTv.text = "${getString(R.string.app_date)} ${SimpleDateFormat(
                "MMM dd, yyyy", Locale.UK
            ).format(bookData.selectedDate.millis)}"
            startAtTv.text = "${getString(R.string.frag_my_bookings_start_at)} ${args.bookData.time}"
            languageTv.text = "${getString(R.string.frag_my_bookings_product_language)} ${bookData.selectedLanguage}"
            // The persons count is put into a format string resource, so the resource needs a
            // matching placeholder.
            adultsTv.text = String.format(
                getString(R.string.confirm_booking_adult_count), bookData.persons
            )
            // The children line is shown only for a positive count. Otherwise childrenTv keeps the
            // visibility the layout gave it.
            if (bookData.children > 0) {
                childrenTv.text = String.format(
                    getString(R.string.confirm_booking_children_count), bookData.children
                )
                childrenTv.visible()
            }
            bookingNumberTv.text = "${getString(R.string.frag_my_bookings_ref_number)} ${args.refNumber}"
        }
    }
}
