/*
 * Shows the signed-in user's bookings as a tabbed list, with each tab for one BookingType, and
 * sends taps on a booking to its details, review, tip or running-tour screen. A Koin-provided
 * MyBookingsViewModel, built with the refNumber navigation argument, drives the screen. It reloads
 * bookings on every resume and pushes auth state, tab layout, booking lists, loading, errors and
 * running-tour navigation through LiveData that this fragment observes. The adapter must be
 * created in initViews before initObservers registers, because handleBookings writes into it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.my

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookingShortInfo
import com.dorrelio.android.mobileapp.databinding.FragmentMyBookingsBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.invisible
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import eightbitlab.com.blurview.RenderScriptBlur
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyBookingsFragment : CommonFragment<FragmentMyBookingsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyBookingsBinding =
        FragmentMyBookingsBinding::inflate

    private val args: MyBookingsFragmentArgs by navArgs()

    /**
     * refNumber is passed to the view model's constructor through Koin parameters; it is an empty
     * string when the screen is opened without that argument.
     */
    private val viewModel: MyBookingsViewModel by viewModel { parametersOf(args.refNumber) }

    /**
     * Assigned in initViews, which runs before any observer is registered, so handleBookings never
     * reaches it uninitialised.
     */
    private lateinit var adapter: BookingsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after returning from a details, review, tip
        // or running-tour screen.
        viewModel.getBookings()
    }

    private fun initViews() {
        // DETAILS, TIP and LIVE all navigate with bookingRef, while REVIEW needs bookingId plus
        // tourName for its destination.
        adapter = BookingsAdapter { clickType, booking ->
            val direction = when (clickType) {
                BookingsAdapter.ClickType.DETAILS -> MyBookingsFragmentDirections.actionBookingFragmentToMyBookFragment(booking.bookingRef)
                BookingsAdapter.ClickType.REVIEW -> MyBookingsFragmentDirections.actionBookingFragmentToPostReviewFragment(
                    booking.bookingId,
                    booking.tourName
                )
                BookingsAdapter.ClickType.TIP -> MyBookingsFragmentDirections.actionMyBookingsFragmentToBookTipFragment(
                    booking.bookingRef)
                BookingsAdapter.ClickType.LIVE -> MyBookingsFragmentDirections.actionMyBookingsFragmentToRunningTourFragment(
                    booking.bookingRef)
            }
            findNavController().safeNavigate(direction)
        }
        binding?.apply {
            bookingsRv.adapter = adapter
            // The cast requires the host activity to be AppActivity; signing up happens on the
            // profile tab rather than here.
            signUpBt.setOnClickListener {
                (requireActivity() as AppActivity).selectBottomNavTab(R.id.profileFragment)
            }
        }
    }

    private fun initObservers() {
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never touch a stale binding.
        viewModel.observeAuthState().observe(viewLifecycleOwner) {
            handleAuthState(it)
        }
        viewModel.observeTabViewState().observe(viewLifecycleOwner) {
            handleTabViewState(it)
        }
        viewModel.observeBookingsData().observe(viewLifecycleOwner) {
            handleBookings(it)
        }
        viewModel.observeNavigateToRunningTour().observe(viewLifecycleOwner) {
            navigateToRunningTour(it)
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            // Skips the dialog when the fragment is no longer attached to an activity.
            activity?.let { activity ->
                DialogBuilder.createRetryDialog(it.message, false).show(activity)
            }
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding?.progressPb?.apply {
                if (it) visible() else gone()
            }
        }
    }

    /**
     * The pair keeps the list together with the tab it belongs to, so the adapter can render it
     * for that type.
     */
    private fun handleBookings(typeAndBookings: Pair<BookingType, List<BookingShortInfo>>) {
        val type = typeAndBookings.first
        val bookings = typeAndBookings.second
        binding?.apply {
            if (bookings.isNotEmpty()) {
                bookingsRv.visible()
                emptyCard.invisible()
                adapter.setData(type, bookings)
            } else {
                bookingsRv.gone()
                emptyCard.visible()
            }
        }
    }

    /**
     * Signed-out users get authView shown over the content, blurring parentLayout behind it with
     * radius 10 and auto-update so changes underneath stay blurred.
     */
    private fun handleAuthState(authorized: Boolean) {
        binding?.apply {
            if (authorized) {
                authView.gone()
            } else {
                authView.visible()
                val radius = 10f
                val decorView: View = requireActivity().window.decorView

                val container = parentLayout as ViewGroup
                val windowBackground = decorView.background

                // The window background is used to clear the blur frame, so see-through areas of
                // the container do not render as blank.
                authView.setupWith(container)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(requireContext()))
                    .setBlurRadius(radius)
                    .setBlurAutoUpdate(true)
                    .setHasFixedTransformationMatrix(true)
            }
        }
    }

    private fun handleTabViewState(tabViewState: TabViewState) {
        binding?.apply {
            // Tabs are rebuilt from scratch on every state change
            val childCount = bookingsRg.childCount
            if (childCount > 0) {
                // Removing from the last index down keeps the remaining indices valid while the
                // group shrinks.
                for (i in childCount - 1 downTo 0) {
                    bookingsRg.removeViewAt(i)
                }
            }

            // A tabCount of 2 gives UPCOMING and PREVIOUS, and 3 gives LIVE, UPCOMING and
            // PREVIOUS. Any other count leaves only PREVIOUS, and the left, middle and right
            // drawables follow each tab's position.
            if (tabViewState.tabCount == 2) {
                val upcoming = getNewRadioButton(R.string.frag_my_bookings_upcoming,
                    R.drawable.bg_switch_left,
                    BookingType.UPCOMING,
                    tabViewState.selectedType)
                bookingsRg.addView(upcoming)
            } else if (tabViewState.tabCount == 3) {
                val live = getNewRadioButton(R.string.frag_my_bookings_active,
                    R.drawable.bg_switch_left,
                    BookingType.LIVE,
                    tabViewState.selectedType)
                bookingsRg.addView(live)

                val upcoming = getNewRadioButton(R.string.frag_my_bookings_upcoming,
                    R.drawable.bg_switch_middle,
                    BookingType.UPCOMING,
                    tabViewState.selectedType)
                bookingsRg.addView(upcoming)
            }

            // PREVIOUS is appended in every case and always sits at the right end.
            val previous = getNewRadioButton(R.string.frag_my_bookings_previous,
                R.drawable.bg_switch_right,
                BookingType.PREVIOUS,
                tabViewState.selectedType)
            bookingsRg.addView(previous)
        }
    }

    /**
     * text and drawable are resource ids, and the button is checked only when type equals
     * selectedType.
     */
    private fun getNewRadioButton(text: Int,
                                  drawable: Int,
                                  type: BookingType,
                                  selectedType: BookingType): RadioButton {
        val radioButton = RadioButton(requireContext())
        radioButton.apply {
            layoutParams = getRadiobuttonLayoutParams()
            textSize = 16f
            // Removing the radio circle lets the background drawable act as a segmented switch.
            buttonDrawable = null
            gravity = Gravity.CENTER
            setTextColor(resources.getColorStateList(R.color.switch_text_color, null))
            setText(text)
            setBackgroundResource(drawable)
            // Selection goes to the view model, which emits a new TabViewState; that state
            // rebuilds all tabs with the new check.
            setOnClickListener {
                viewModel.selectTab(type)
            }
            isChecked = type == selectedType
        }
        return radioButton
    }

    /**
     * Width MATCH_PARENT with weight 1 on every button splits the group evenly, for example into
     * thirds when three tabs are present.
     */
    private fun getRadiobuttonLayoutParams() =
        RadioGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1f)

    private fun navigateToRunningTour(refNumber: String) {
        // An empty refNumber means there is no running tour to open, so nothing happens.
        if (refNumber.isNotEmpty()) {
            val direction =
                MyBookingsFragmentDirections.actionMyBookingsFragmentToRunningTourFragment(
                    refNumber)
            findNavController().safeNavigate(direction)
        }
    }

}
