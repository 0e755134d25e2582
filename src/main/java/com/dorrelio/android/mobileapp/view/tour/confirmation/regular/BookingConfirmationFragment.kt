/*
 * Shows the confirmation screen for a booked tour and sends the user on from it. onViewCreated
 * copies the tour, booking type and login flag from the navigation arguments into fields, then
 * registers the back handler and wires the views. System back, the toolbar and the back button all
 * call onBack, which pops the back stack to the destination id and inclusive flag carried in the
 * booking data. The calendar button checks calendar permissions first; if they are missing it
 * requests them, and the request code ties a later grant back to saveToCalendar. The edit button
 * opens the booking screen when isAuth is true, or login otherwise.
 */
package com.dorrelio.android.mobileapp.view.tour.confirmation.regular

import android.Manifest
import android.content.ContentValues
import android.graphics.Typeface
import android.os.Bundle
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.data.datasource.model.TourInfo
import com.dorrelio.android.mobileapp.databinding.FragmentBookingConfirmationBinding
import com.dorrelio.android.mobileapp.internal.CalendarHelper
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.visible
import org.joda.time.LocalTime
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Both read and write calendar access must be held before an event is inserted, and the same array
 * is used for the check and the request.
 */
internal val REQUIRED_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_CALENDAR,
    Manifest.permission.READ_CALENDAR
)

class BookingConfirmationFragment : CommonFragment<FragmentBookingConfirmationBinding>() {
    // Read lazily from the fragment's arguments, so the fields below are only filled in
    // onViewCreated.
    private val args by navArgs<BookingConfirmationFragmentArgs>()

    // Assigned in onViewCreated before initViews runs, and reading it any earlier throws.
    private lateinit var tour: TourInfo
    // When null, the edit button is never shown or wired in initViews.
    private var bookType: BookType? = null
    private var isAuth: Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingConfirmationBinding
        get() = FragmentBookingConfirmationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tour = args.bookData.tour
        bookType = args.bookData.bookType
        isAuth = args.isAuth

        setOnBackCallback()
        initViews()
    }

    private fun setOnBackCallback() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and a recreated
        // view registers a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBack()
                }
            }
        )
    }

    private fun initViews() {
        binding?.apply {
            providerInfo.apply {
                providerLogoIv.setImageByUrlRoundedCorners(tour.providerLogo)
                providerNameTv.text = tour.providerName

                // This is the only place verifiedTv is made visible, and it is never hidden here,
                // so the layout's own state covers unverified providers.
                if (tour.providerVerified) {
                    verifiedTv.visible()
                }

                moreBt.setOnClickListener {
                    val action = BookingConfirmationFragmentDirections
                        .actionBookingConfirmationFragmentToProviderInfoFragment(
                            providerId = tour.providerId
                        )
                    findNavController().safeNavigate(action)
                }
            }

            // The title and second text are joined by a newline, and the bold span covers 0 until
            // the title's length, so only the first line is bold; a six-character title is bolded
            // over 0..6.
            val infoTitle = getString(R.string.frag_booking_confirmation_info_1)
            val infoText = infoTitle
                .plus("\n")
                .plus(getString(R.string.frag_booking_confirmation_info_2))
            val infoSpannable = SpannableString(infoText)
            infoSpannable.setSpan(
                StyleSpan(Typeface.BOLD), 0, infoTitle.length,
                0
            )

            descriptionTv.text = infoSpannable

            addCalendarBt.setOnClickListener {
                saveToCalendar()
            }

            viewDetailsBt.setOnClickListener {
                val action = BookingConfirmationFragmentDirections
                    .actionBookingConfirmationFragmentToConfirmationDetailsFragment(
                        args.bookData,
                        args.refNumber
                    )
                findNavController().safeNavigate(action)
            }

            // Edit is offered for any known booking type except PAID.
            if (bookType != null && (bookType != BookType.PAID)) {
                editBt.visible()
                editBt.setOnClickListener {
                    if (isAuth) {
                        val action = BookingConfirmationFragmentDirections
                            .actionBookingConfirmationFragmentToMyBookFragment(
                                refNumber = args.refNumber
                            )
                        findNavController().safeNavigate(action)
                    } else {
                        // The login route pops back to the same destination that onBack uses and
                        // passes the reference number as refNumberForEdit.
                        val action = BookingConfirmationFragmentDirections
                            .actionGlobalLoginFragment(
                                popUpToAction = PopUpToAction(
                                    popUpToId = args.bookData.destinationBackId
                                ),
                                refNumberForEdit = args.refNumber
                            )
                        findNavController().safeNavigate(action)
                    }
                }
            }

            toolbar.setOnBackListener {
                onBack()
            }
            backBt.setOnClickListener {
                onBack()
            }
        }
    }

    // When inclusiveBack is true, the destination with destinationBackId is removed as well.
    private fun onBack() {
        findNavController().popBackStack(
            args.bookData.destinationBackId, args.bookData.inclusiveBack
        )
    }

    // The annotation lets EasyPermissions call this method again once every permission asked for
    // with RC_PERMISSIONS_CALENDAR is granted.
    @AfterPermissionGranted(RC_PERMISSIONS_CALENDAR)
    private fun saveToCalendar() {
        if (EasyPermissions.hasPermissions(
                requireContext(),
                *REQUIRED_PERMISSIONS
            )
        ) {
            val startTime = args.bookData.selectedDate
            // An empty duration becomes "0:00", so the event ends at its start. A duration of
            // "2:30" gives hour 2 and minute 30, so a 10:00 start ends at 12:30.
            val durationStr = tour.duration.ifEmpty { "0:00" }
            val duration = LocalTime.parse(durationStr)
            val endTime = startTime
                .plusHours(duration.hourOfDay)
                .plusMinutes(duration.minuteOfHour)
            // The "h:mm" pattern is 12-hour with no AM/PM marker, so 14:05 is shown as 2:05.
            val localTime = startTime.toString("h:mm")
            val description = getString(R.string.frag_booking_confirmation_local_time)
                .plus(" ")
                .plus(localTime)
                .plus(", ")
                .plus(tour.address)
            // Start and end are stored as epoch milliseconds, and the time zone comes from the
            // selected date's own zone.
            val contentValues = ContentValues().apply {
                put(CalendarContract.Events.DTSTART, startTime.millis)
                put(CalendarContract.Events.DTEND, endTime.millis)
                put(CalendarContract.Events.TITLE, tour.name)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.EVENT_TIMEZONE,
                    startTime.zone.id)
            }

            // A true result shows "<tour label> <tour name> <added text>", and false shows the
            // failure string.
            if (CalendarHelper(requireContext()).addCalendar(contentValues)) {
                val message = getString(R.string.app_tour)
                    .plus(" ")
                    .plus(tour.name)
                    .plus(" ")
                    .plus(
                        getString(R.string.frag_booking_confirmation_added_to_calendar)
                    )
                Toast.makeText(
                    requireContext(), message, Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.frag_booking_confirmation_view_failed_add_to_calendar,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // This uses the same request code as the annotation, so granting the permissions
            // re-enters saveToCalendar.
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(
                    this,
                    RC_PERMISSIONS_CALENDAR,
                    *REQUIRED_PERMISSIONS
                ).build()
            )
        }
    }

    companion object {
        /**
         * This value must match both the annotation and the request above.
         */
        private const val RC_PERMISSIONS_CALENDAR = 101
    }

}
