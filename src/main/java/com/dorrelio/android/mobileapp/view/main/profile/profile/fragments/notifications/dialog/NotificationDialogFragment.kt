/*
 * Shows a popup whose body changes with what the view model emits: a no-show question, a review
 * prompt or a thank-you screen. The fragment's navigation arguments, bookId and type, go to the
 * Koin view model. The view model's LiveData streams are observed once the view exists. Each
 * handler clears notificationContainer before inflating its own layout, so only the latest state
 * is shown. Button taps either report an answer back to the view model or navigate away, and a
 * companion builder makes a PendingIntent that opens AppActivity aimed at this dialog.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.dialog

import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.DataForNoShowPopup
import com.dorrelio.android.mobileapp.data.datasource.model.DataForReviewPopup
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentNotificationDialogBinding
import com.dorrelio.android.mobileapp.databinding.NotificationNoshowAllBinding
import com.dorrelio.android.mobileapp.databinding.NotificationNoshowBinding
import com.dorrelio.android.mobileapp.databinding.NotificationReviewBinding
import com.dorrelio.android.mobileapp.databinding.NotificationSuccessBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import java.util.Random
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NotificationDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; the handlers use binding?.apply, so they do nothing while it is still
     * null.
     */
    var binding: FragmentNotificationDialogBinding? = null
    private val args: NotificationDialogFragmentArgs by navArgs()
    /**
     * Koin creates the view model lazily, on first access in initObservers, after the navigation
     * args exist. It passes bookId first and type second, so this order must match the view model
     * definition's parameter order.
     */
    private val viewModel: NotificationDialogViewModel by viewModel {
        parametersOf(
            args.bookId, args.type
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentNotificationDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set style who removing title
        return super.onCreateDialog(savedInstanceState).apply {
            // Done in onCreateDialog because Android requires requestFeature before any content is
            // added to the window.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set full width and wrap height to dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Used for transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {}

    private fun initObservers() {
        // Every observer is bound to viewLifecycleOwner, so each stops when the view is destroyed
        // and a recreated view does not get duplicate observers.
        viewModel.observeDataForNoShowPopup().observe(this.viewLifecycleOwner, this::prepareNoShow)
        viewModel.observeDataForReviewPopup().observe(this.viewLifecycleOwner, this::prepareReview)
        // The emitted value is ignored; any emission replaces the current body with the thank-you
        // layout.
        viewModel.observeSuccess().observe(this.viewLifecycleOwner) { prepareSuccess() }
        viewModel.observeErrorMessage().observe(this.viewLifecycleOwner, this::handleError)
        viewModel.observeLoading().observe(this.viewLifecycleOwner, this::handleLoading)
    }

    private fun prepareNoShow(inboxNoShow: DataForNoShowPopup) {
        binding?.apply {
            with(notificationContainer) {
                removeAllViews()
                // A null persons count selects the layout for everyone on the booking; otherwise
                // the count is written into the texts. In both variants the Yes button sends false
                // and the No button sends true to setNoShowAnswer.
                if (inboxNoShow.persons == null) {
                    NotificationNoshowAllBinding.inflate(layoutInflater, this, true).apply {
                        notificationTitleTV.setText(R.string.notification_noshow_is_ok)
                        notificationSubTitleTV.setText(R.string.notification_dialog_noshow_subtitle_all)
                        notificationHintTV.gone()
                        notificationActionTitleTV.setText(R.string.notification_noshow_title_second_all)
                        notificationYesBt.setText(R.string.notification_noshow_yes_all)
                        notificationYesBt.setOnClickListener {
                            noShowDeny(inboxNoShow.bookingId)
                        }
                        notificationNoBt.setText(R.string.notification_noshow_no_all)
                        notificationNoBt.setOnClickListener {
                            noShowAccept(inboxNoShow.bookingId)
                        }
                    }
                } else {
                    NotificationNoshowBinding.inflate(layoutInflater, this, true).apply {
                        notificationTitleTV.setText(R.string.notification_noshow_is_ok)
                        // getQuantityString uses persons both to pick the plural form and as its
                        // format argument, and the result is then inserted into the subtitle
                        // template. For persons = 3, the "other" plural form with 3 fills that
                        // slot.
                        notificationSubTitleTV.text = String.format(
                            getString(R.string.notification_dialog_noshow_subtitle), this@NotificationDialogFragment.resources.getQuantityString(R.plurals.app_persons, inboxNoShow.persons, inboxNoShow.persons)
                        )
                        notificationHintTV.gone()
                        notificationActionTitleTV.setText(R.string.notification_noshow_title_second)
                        notificationYesBt.setText(R.string.notification_noshow_yes)
                        notificationYesBt.setOnClickListener {
                            noShowDeny(inboxNoShow.bookingId)
                        }
                        // Inside this branch persons is smart-cast to non-null, so the same plural
                        // phrase can label the No button.
                        notificationNoBt.text = (String.format(
                            getString(R.string.notification_noshow_no), this@NotificationDialogFragment.resources.getQuantityString(R.plurals.app_persons, inboxNoShow.persons, inboxNoShow.persons)
                        ))
                        notificationNoBt.setOnClickListener {
                            noShowAccept(inboxNoShow.bookingId)
                        }
                    }

                }

            }

        }

    }

    /**
     * Reports true for the given booking; the view model decides what follows, for example
     * emitting success or an error.
     */
    private fun noShowAccept(bookingId: Long) {
        viewModel.setNoShowAnswer(true, bookingId)
    }

    /**
     * Reports false for the given booking, through the same view model call as noShowAccept.
     */
    private fun noShowDeny(bookingId: Long) {
        viewModel.setNoShowAnswer(false, bookingId)
    }

    private fun prepareReview(inboxReview: DataForReviewPopup) {
        binding?.apply {
            with(notificationContainer) {
                removeAllViews()
                NotificationReviewBinding.inflate(layoutInflater, this, true).apply {
                    // tourName and providerName fill the placeholders of the title and message
                    // templates.
                    notificationTitleTV.text = String.format(
                        getString(R.string.notification_review_title), inboxReview.tourName
                    )
                    notificationSubTitleTV.text = String.format(
                        getString(R.string.notification_review_message), inboxReview.providerName
                    )
                    notificationYesBt.setText(R.string.notification_review_yes)
                    notificationYesBt.setOnClickListener {
                        // The action carries the booking id and tour name to the review screen.
                        // Popping this dialog first means the review screen takes its place on the
                        // back stack instead of opening on top of it.
                        val action = NotificationDialogFragmentDirections.actionGlobalPostReviewFragment(inboxReview.bookId, inboxReview.tourName)
                        findNavController().popBackStack()
                        findNavController().safeNavigate(action)
                    }
                    notificationNoBt.setText(R.string.notification_review_no)
                    notificationNoBt.setOnClickListener {
                        // Behaves like the system back key, which dismisses this dialog without
                        // sending an answer.
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun prepareSuccess() {
        binding?.apply {
            with(notificationContainer) {
                removeAllViews()
                NotificationSuccessBinding.inflate(layoutInflater, this, true).apply {

                    notificationYesBt.setText(R.string.notification_thank_yes)
                    notificationYesBt.setOnClickListener {
                        // Closes the dialog once the user has seen the confirmation.
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun handleError(info: MessageInfo) {
        // Shows the view model's message in a retry dialog; cancelling it navigates up, which also
        // leaves this popup.
        DialogBuilder.createRetryDialog(info.message).addRetryAction { }
            .addOnCancelListener {
                findNavController().navigateUp()
            }.show(requireContext())
    }

    private fun handleLoading(loading: Boolean) {}

    companion object {
        /**
         * Builds a PendingIntent that starts AppActivity with this dialog's destination id and its
         * argument bundle. A push notification can then open the popup for bookId with the given
         * type.
         */
        fun createPendingIntent(
            context: Context,
            bookId: Long,
            type: String
        ): PendingIntent {
            // Uses the generated args class to write the bundle, so navArgs can read bookId and
            // type back in the same form once the destination opens.
            val destinationBundle = NotificationDialogFragmentArgs(bookId, type).toBundle()
            // Extras that let AppActivity navigate to this dialog when opened from a push
            val extras = Bundle().apply {
                putBoolean("PUSH_NAVIGATION_KEY", true)
                putParcelable("PUSH_BUNDLE_KEY", destinationBundle)
                putInt("PUSH_DESTINATION_KEY", R.id.notificationDialog)
            }
            // The extras are copied into the intent itself, so AppActivity receives all three keys
            // directly in its starting intent.
            val intent = Intent(context, AppActivity::class.java).apply {
                putExtras(extras)
            }
            // A request code of its own: with a shared one an earlier unsent PendingIntent (extras
            // don't count) would come back with its extras. FLAG_ONE_SHOT lets the intent be sent
            // only once. FLAG_IMMUTABLE stops the sender from filling in or changing the extras.
            return PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
