/*
 * Shows one inbox notification for a booking, either a no-show question or a review request, and
 * lets the user answer it. The view model is built from the booking id and type in the navigation
 * arguments, and the fragment redraws whenever one of its five LiveData streams emits. No-show and
 * review data both fill the shared tour header and then replace the contents of
 * notificationContainer with a layout for that case. A success emission swaps in a thank-you
 * layout. No-show answers go back through setNoShowAnswer, and errors open a retry dialog that
 * either reloads or leaves the screen.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.InboxNoShow
import com.dorrelio.android.mobileapp.data.datasource.model.InboxReview
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentNotificationBinding
import com.dorrelio.android.mobileapp.databinding.NotificationNoshowAllBinding
import com.dorrelio.android.mobileapp.databinding.NotificationNoshowBinding
import com.dorrelio.android.mobileapp.databinding.NotificationReviewBinding
import com.dorrelio.android.mobileapp.databinding.NotificationSuccessBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.toMonthDayFormatDate
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.base.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationFragment : CommonFragment<FragmentNotificationBinding>() {

    /**
     * Read lazily from the navigation bundle, and first read when the view model factory lambda
     * below runs.
     */
    private val args by navArgs<NotificationFragmentArgs>()

    /**
     * Koin passes bookingId and type as constructor parameters, in that order. The view model is
     * created on first access, which happens in initObservers.
     */
    private val viewModel: NotificationViewModel by viewModel<NotificationViewModel> {
        parametersOf(args.bookingId, args.type)
    }

    /**
     * The binding is read as nullable throughout, so each view update is skipped when no view
     * exists.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationBinding
        get() = FragmentNotificationBinding::inflate

    /**
     * Views are wired before observers, so the back button works even while data is still loading.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {

        // The back arrow goes through the activity's back handling, the same as the system back
        // key.
        binding?.let { binding ->

            binding.backIv.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // When the view is recreated, LiveData delivers its latest value again and the screen is
        // rebuilt.
        viewModel.observeInboxNoShowData().observe(viewLifecycleOwner) { prepareNoShow(it) }
        viewModel.observeInboxReviewData().observe(viewLifecycleOwner) { prepareReview(it) }
        // The emitted value is ignored, so any emission shows the thank-you layout.
        viewModel.observeSuccess().observe(viewLifecycleOwner) { prepareSuccess() }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { handleError(it) }
        viewModel.observeLoading().observe(viewLifecycleOwner) { handleLoading(it) }
    }

    /**
     * Fills the tour header from the no-show data and then builds the answer area, choosing one of
     * two layouts by whether persons is present.
     */
    private fun prepareNoShow(inboxNoShow: InboxNoShow) {
        binding?.let { binding ->

            with(binding) {

                providerIv.setImageRoundedByUrl(inboxNoShow.providerLogo)
                providerNameTv.text = inboxNoShow.providerName

                // The API date string is parsed, formatted as month and day, and joined to the
                // start time with a comma. For example, a start time of 10:00 gives the formatted
                // day followed by ", 10:00".
                val date = DateTimeUtil.parseApiDateString(
                    date = inboxNoShow.tourDate
                ).toMonthDayFormatDate().plus(", " + inboxNoShow.tourStartTime)
                tourLogoIv.setImageByUrlRoundedCorners(inboxNoShow.tourThumbBig)
                tourNameTv.text = inboxNoShow.tourName
                tourDateTv.text = date

                // Clearing first keeps repeated emissions from stacking layouts, because inflating
                // with attachToRoot true adds each new layout to this container.
                notificationContainer.removeAllViews()

                // A null persons count selects the whole-booking wording. Otherwise the texts name
                // how many persons the question is about.
                if (inboxNoShow.persons == null) {

                    val all = NotificationNoshowAllBinding.inflate(
                        layoutInflater,
                        notificationContainer,
                        true
                    )

                    with(all) {
                        notificationTitleTV.setText(R.string.notification_noshow_title_first_all)
                        notificationSubTitleTV.text = String.format(
                            getString(R.string.notification_noshow_subtitle_all),
                            inboxNoShow.tourName
                        )
                        notificationHintTV.visible()
                        notificationActionTitleTV.setText(R.string.notification_noshow_title_second_all)
                        notificationYesBt.setText(R.string.notification_noshow_yes_all)
                        // Yes sends false to setNoShowAnswer and No sends true, so the value
                        // passed records whether the no-show is accepted, not which button label
                        // was pressed.
                        notificationYesBt.setOnClickListener { noShowDeny(inboxNoShow.bookingId) }
                        notificationNoBt.setText(R.string.notification_noshow_no_all)
                        notificationNoBt.setOnClickListener { noShowAccept(inboxNoShow.bookingId) }
                    }

                } else {

                    val noShow =
                        NotificationNoshowBinding.inflate(layoutInflater, notificationContainer, true)

                    with(noShow) {
                        // persons.toInt() picks the plural form and persons itself fills the
                        // number. For example, 3 selects the plural form for three and inserts 3.
                        notificationTitleTV.text = String.format(
                            getString(R.string.notification_noshow_title_first),
                            resources.getQuantityString(
                                R.plurals.app_persons,
                                inboxNoShow.persons.toInt(),
                                inboxNoShow.persons
                            )
                        )
                        notificationSubTitleTV.text = String.format(
                            getString(R.string.notification_noshow_subtitle),
                            inboxNoShow.tourName,
                            resources.getQuantityString(
                                R.plurals.app_persons,
                                inboxNoShow.persons.toInt(),
                                inboxNoShow.persons
                            )
                        )
                        notificationHintTV.visible()
                        notificationActionTitleTV.setText(R.string.notification_noshow_title_second)
                        notificationYesBt.setText(R.string.notification_noshow_yes)
                        notificationYesBt.setOnClickListener { noShowDeny(inboxNoShow.bookingId) }
                        notificationNoBt.text = String.format(
                            getString(R.string.notification_noshow_no),
                            resources.getQuantityString(
                                R.plurals.app_persons,
                                inboxNoShow.persons.toInt(),
                                inboxNoShow.persons
                            )
                        )
                        notificationNoBt.setOnClickListener { noShowAccept(inboxNoShow.bookingId) }
                    }
                }

                // Tapping the tour header opens the booking or running tour screen for ref,
                // depending on the notification type.
                tourInfoLayout.setOnClickListener {

                    val ref = inboxNoShow.ref
                    val type = inboxNoShow.type

                    // Types 0 and 1 open the booking screen, type 2 the running tour screen
                    when (type) {
                        // Any type other than 0, 1 or 2 makes the tap do nothing.
                        0, 1 -> {
                            val navAction =
                                NotificationFragmentDirections.actionNotificationFragmentToMyBookFragment(
                                    ref
                                )
                            findNavController().navigate(navAction)

                        }
                        2 -> {
                            val navAction =
                                NotificationFragmentDirections.actionNotificationFragmentToRunningTourFragment(
                                    ref
                                )
                            findNavController().navigate(navAction)

                        }
                    }

                }

            }

        }

    }

    /**
     * Both answer helpers only forward to the view model. A success or error emission then updates
     * the screen.
     */
    private fun noShowAccept(bookingId: Long) {
        viewModel.setNoShowAnswer(true, bookingId)
    }

    private fun noShowDeny(bookingId: Long) {
        viewModel.setNoShowAnswer(false, bookingId)
    }

    /**
     * Uses the same header steps as prepareNoShow, but with a single review layout that has no
     * persons variant.
     */
    private fun prepareReview(inboxReview: InboxReview) {
        binding?.let { binding ->

            with(binding) {

                providerIv.setImageRoundedByUrl(inboxReview.providerLogo)
                providerNameTv.text = inboxReview.providerName

                val date = DateTimeUtil.parseApiDateString(
                    date = inboxReview.tourDate
                ).toMonthDayFormatDate().plus(", " + inboxReview.tourStartTime)
                tourLogoIv.setImageByUrlRoundedCorners(inboxReview.tourThumbBig)
                tourNameTv.text = inboxReview.tourName
                tourDateTv.text = date

                notificationContainer.removeAllViews()

                // The container is cleared first for the same reason as in the no-show case.
                val reviewBinding = NotificationReviewBinding
                    .inflate(layoutInflater, notificationContainer, true)
                with(reviewBinding) {
                    notificationTitleTV.text = String.format(
                        getString(R.string.notification_review_title),
                        inboxReview.tourName
                    )
                    notificationSubTitleTV.text = String.format(
                        getString(R.string.notification_review_message),
                        inboxReview.providerName
                    )
                    notificationYesBt.setText(R.string.notification_review_yes)
                    notificationYesBt.setOnClickListener {

                        val navAction =
                            NotificationFragmentDirections.actionGlobalPostReviewFragment(
                                bookId = inboxReview.bookingId,
                                bookTitle = inboxReview.tourName
                            )
                        // This fragment is popped before navigating, so leaving the review form
                        // does not return to this notification.
                        findNavController().popBackStack()
                        findNavController().safeNavigate(navAction)


                    }
                    notificationNoBt.setText(R.string.notification_review_no)
                    // No leaves the screen without sending any answer to the view model.
                    notificationNoBt.setOnClickListener { activity?.onBackPressed() }
                }


                // Same type mapping as the no-show header: 0 and 1 open the booking, 2 the running
                // tour, and any other value does nothing.
                tourInfoLayout.setOnClickListener {

                    val ref = inboxReview.ref
                    val type = inboxReview.type

                    // Types 0 and 1 open the booking screen, type 2 the running tour screen
                    when (type) {
                        0, 1 -> {
                            val navAction =
                                NotificationFragmentDirections.actionNotificationFragmentToMyBookFragment(
                                    ref
                                )
                            findNavController().navigate(navAction)

                        }
                        2 -> {
                            val navAction =
                                NotificationFragmentDirections.actionNotificationFragmentToRunningTourFragment(
                                    ref
                                )
                            findNavController().navigate(navAction)

                        }
                    }

                }

            }

        }
    }

    /**
     * Replaces whatever answer layout is showing with the thank-you layout, whose only button
     * leaves the screen.
     */
    private fun prepareSuccess() {
        binding?.let { binding ->

            with(binding) {

                notificationContainer.removeAllViews()

                val success = NotificationSuccessBinding
                    .inflate(layoutInflater, notificationContainer, true)
                success.notificationYesBt.setText(R.string.notification_thank_yes)
                success.notificationYesBt.setOnClickListener { activity?.onBackPressed() }

            }
        }
    }

    /**
     * A new dialog is built for each error emission. Retry asks the view model to reload, and
     * cancelling navigates up, away from this notification.
     */
    private fun handleError(info: MessageInfo) {
        val dialog = DialogBuilder
            .createRetryDialog(info.message)
            .addRetryAction { viewModel.reload() }
            .addOnCancelListener { findNavController().navigateUp() }
        dialog.show(requireContext())
    }

    /**
     * The progress bar is shown while loading is true and hidden otherwise, but the content
     * already drawn stays on screen.
     */
    private fun handleLoading(loading: Boolean) {
        binding?.let { binding ->
            if (loading) binding.progressPb.visible() else binding.progressPb.gone()
        }
    }
}
