/*
 * Shows a tour booking dialog where the user sets adult and child counts, picks a booking type and
 * moves on to the booking screen. The navigation arguments carry a BookData that seeds the view
 * model and fills the static labels. The view model then drives prices, option visibility,
 * loading, errors and navigation through LiveData streams. Button taps only forward to view-model
 * methods, and their effects come back through the observers. onViewCreated runs view setup, then
 * observers, then click listeners, and every view access goes through the nullable binding.
 */
package com.dorrelio.android.mobileapp.view.tour.details.dialog.select

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.LimitStatus
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.model.BookData
import com.dorrelio.android.mobileapp.databinding.FragmentSelectTourDialogBinding
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.makeUnderlineClickable
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.textColor
import com.dorrelio.android.mobileapp.view.base.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.regex.Matcher
import java.util.regex.Pattern

class SelectedTourDialog() : DialogFragment() {

    private val args: SelectedTourDialogArgs by navArgs()

    /**
     * Koin builds the view model with args.bookData as its parameter. The first access comes from
     * initViews, after the view exists, so navArgs can already read the fragment arguments.
     */
    private val viewModel: SelectedTourViewModel by viewModel {
        parametersOf(args.bookData)
    }

    /**
     * Holds the binding from onCreateView until onDestroyView sets it to null; calls made through
     * it in between those points do nothing.
     */
    var binding: FragmentSelectTourDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSelectTourDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservables()
        initClickListeners()
    }

    private fun initViews() {
        binding?.tourTimeTv?.text = args.bookData.time
        binding?.maxPersonsTv?.text = String.format(
            getString(R.string.dialog_select_tour_max_persons),
            this.viewModel.maxPersons
        )

        // The limit labels change only when the status is HAS_LIMIT; otherwise both labels keep
        // their layout visibility. For example, maxPersons 4 with paxLimit 10 shows the
        // max-persons line, while maxPersons 10 with paxLimit 10 hides it.
        if (args.bookData.availableReserve.limitStatus == LimitStatus.HAS_LIMIT) {
            binding?.maxPersonsTv?.visibility = if (this.viewModel.maxPersons < args.bookData.availableReserve.paxLimit) {
                 View.VISIBLE
            } else {
                View.GONE
            }
            // Builds "limit/paxLimit" followed by the places text, for example limit 3 and
            // paxLimit 10 give "3/10 " and then the string.
            val reservePlacesAvailable = args.bookData.availableReserve.limit.toString() + "/" +
                    args.bookData.availableReserve.paxLimit.toString() + " " + getString(R.string.dialog_select_tour_places_available)

            binding?.reservePlacesAvailableTv?.visible()
            binding?.reservePlacesAvailableTv?.text = reservePlacesAvailable
        }

        binding?.firstTypeTitleTv?.setText(R.string.dialog_select_tour_guaranteed_booking)
        binding?.secondTypeTitleTv?.setText(R.string.dialog_select_tour_standard_booking)

        binding?.firstTypeSubtitleTv?.text = getText(R.string.dialog_select_tour_standard_guaranteed_subtitle)
            .makeUnderlineClickable {
                showTerms()
            }
        // LinkMovementMethod is needed so that taps on the clickable span reach showTerms; without
        // it the underline would not respond.
        binding?.firstTypeSubtitleTv?.movementMethod = LinkMovementMethod.getInstance()

        binding?.secondTypeSubtitleTv?.text = getText(R.string.dialog_select_tour_standard_confirmed_subtitle)
            .makeUnderlineClickable {
                showTerms()
            }
        binding?.secondTypeSubtitleTv?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initObservables() {
        // Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and never reach a cleared binding.
        viewModel.observeBookData().observe(viewLifecycleOwner) {
            handlePriceAndPersons(it)
        }

        viewModel.observeFreeType().observe(viewLifecycleOwner) {
            handleFreeType(it)
        }

        viewModel.observePaidType().observe(viewLifecycleOwner) {
            handlePaidType(it)
        }

        viewModel.observeContinueBooking().observe(viewLifecycleOwner) {
            continueBooking(it)
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) {
            handleLoading(it)
        }

        viewModel.observerUndefinedPriceError().observe(viewLifecycleOwner) {
            showUndefinedPriceError(it)
        }

        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    /**
     * Picks the plural form by count and formats it, then boldNumber bolds the count. The book
     * button shows the payable price, which is a separate field from the total price.
     */
    private fun handlePriceAndPersons(bookData: BookData) {
        binding?.numberOfPersonsTv?.text = boldNumber(
            String.format(resources.getQuantityString(R.plurals.app_adults, bookData.persons), bookData.persons))
        binding?.valuesPerPersonTv?.text = viewModel.currencyManager.convertPriceToCurrency(bookData.pricePerPerson) +
                " " + getString(R.string.dialog_select_tour_per_person)

        binding?.bookBt?.text = getString(R.string.dialog_select_tour_book) + " " +
                viewModel.currencyManager.convertPriceToCurrency(bookData.payablePrice)


        binding?.totalPriceValueTv?.text = viewModel.currencyManager.convertPriceToCurrency(bookData.totalPrice)
        binding?.payablePriceValueTv?.text = viewModel.currencyManager.convertPriceToCurrency(bookData.payablePrice)

        binding?.numberOfChildrenTv?.text = boldNumber(
            String.format(resources.getQuantityString(R.plurals.app_childrens, bookData.children), bookData.children))
        // The per-child price always shows the converted value of 0.0, whatever the bookData
        // holds.
        binding?.valuesPerChildrenTv?.text = viewModel.currencyManager.convertPriceToCurrency(0.0) +
                " " + getString(R.string.dialog_select_tour_per_person)
    }

    /**
     * The branches are checked in order, so isOnlyGuaranteed wins over the other flags. Inside the
     * second branch, show4PeopleInfo wins over is24HoursPassed. The first two branches hide the
     * second type and force the first type checked. The children group is only ever shown here,
     * never hidden. The listeners are attached after the checks, so on the first emission those
     * forced checks do not notify the view model.
     */
    private fun handleFreeType(dorreLio: DorreLio) {
        binding?.additionalPriceInfoCl?.gone()
        binding?.optionsCl?.visible()
       if (dorreLio.tourChildren > 0) {
           binding?.childrenGroup?.visible()
       }
        when {
            dorreLio.isOnlyGuaranteed -> {
                binding?.guaranteeBookingHintTv?.visible()
                binding?.secondTypeGroup?.gone()
                binding?.firstTypeCb?.isChecked = true
                binding?.secondTypeCb?.isChecked = false
            }

            dorreLio.show4PeopleInfo || dorreLio.is24HoursPassed -> {
                when  {
                    dorreLio.show4PeopleInfo -> binding?.specialInfoTv?.setText(R.string.dialog_select_tour_four_people)
                    dorreLio.is24HoursPassed -> binding?.specialInfoTv?.setText(R.string.dialog_select_tour_already_took_without_card_24)
                }
                binding?.specialInfoTv?.visible()
                binding?.secondTypeGroup?.gone()
                binding?.firstTypeCb?.isChecked = true
                binding?.secondTypeCb?.isChecked = false
            }

            else -> {
                binding?.specialInfoTv?.gone()
                binding?.secondTypeCb?.visible()
                binding?.secondTypeTitleTv?.visible()
                binding?.secondTypeSubtitleTv?.visible()
            }
        }

        // A booking type cannot be unchecked by the user; checking one unchecks the other
        binding?.firstTypeCb?.setOnCheckedChangeListener { buttonView, isChecked ->
            when {
                // isPressed tells a user touch apart from a programmatic change. A programmatic
                // uncheck, such as the one the other box makes, passes through, so the pair can
                // switch.
                !isChecked && buttonView?.isPressed == true -> {
                    binding?.firstTypeCb?.isChecked = true
                    return@setOnCheckedChangeListener
                }

                // Unchecking the second box here fires its listener with isChecked false and no
                // press, which matches no branch, so the two listeners do not call each other
                // back.
                isChecked -> {
                    viewModel.selectConfirmedAndGuaranteed()
                    binding?.secondTypeCb?.isChecked = false
                }
            }
        }

        binding?.secondTypeCb?.setOnCheckedChangeListener { buttonView, isChecked ->
            when {
                !isChecked && buttonView?.isPressed == true -> {
                    binding?.secondTypeCb?.isChecked = true
                    return@setOnCheckedChangeListener
                }

                // Mirrors the first box: selecting the standard type tells the view model and
                // clears the guaranteed box.
                isChecked -> {
                    viewModel.selectConfirmed()
                    binding?.firstTypeCb?.isChecked = false
                }
            }
        }
    }

    /**
     * For a paid tour the type options and child counters are hidden, and the extra price block
     * follows the showAdditionalPriceInfo flag.
     */
    private fun handlePaidType(paidTour: PaidTour) {
        binding?.optionsCl?.gone()
        binding?.childrenGroup?.gone()
        if (paidTour.showAdditionalPriceInfo) {
            binding?.additionalPriceInfoCl?.visible()
        } else {
            binding?.additionalPriceInfoCl?.gone()
        }
    }

    /**
     * Bolds only the first run of digits: "2 adults" becomes a bold "2" followed by plain text.
     * The text is expected to contain a digit, because start() and end() are read from the first
     * match.
     */
    fun boldNumber(text: String): SpannableString {
        val spannable = SpannableString(text)
        val pattern: Pattern = Pattern.compile("\\d+", 0)
        val matcher: Matcher = pattern.matcher(text)
        matcher.find()
        spannable.setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Shows a cancellable general dialog whose button does nothing. This selection dialog stays
     * open behind it.
     */
    private fun showError(messageInfo: MessageInfo) {
        DialogBuilder.createGeneralDialog(
            title = getString(R.string.app_sorry),
            message = messageInfo.message,
            buttonText = getString(R.string.dialog_select_tour_try_another_time),
            isCancellable = true,
            action = {
            }
        ).show(requireContext())
    }

    /**
     * Logs a begin-checkout event, then passes the view model's current bookData to the booking
     * screen. That data reflects any count changes, not the original arguments.
     */
    private fun continueBooking(bookData: BookData) {
        AnalyticsManager.beginCheckout(requireContext(), bookData.tour, "")
        val action = SelectedTourDialogDirections.actionSelectedTourDialogToBookingFragment(bookData)
        findNavController().safeNavigate(action)
    }

    /**
     * Dismisses this dialog first, then shows a non-cancellable information dialog only if the
     * fragment still has a context. If it has none, no message appears.
     */
    private fun showUndefinedPriceError(messageInfo: MessageInfo) {
        dismiss()
        context?.let {
            DialogBuilder.createInformationDialog(messageInfo.message, isCancellable = false).show(it)
        }
    }

    private fun enableSecondType(enable: Boolean) {
        if (enable) {
            binding?.firstTypeCb?.isChecked = true
            binding?.secondTypeCb?.isEnabled = false
            binding?.secondTypeCb?.isChecked = false
            binding?.secondTypeTitleTv?.textColor(R.color.disabled_booking_type)
            binding?.secondTypeSubtitleTv?.textColor(R.color.disabled_booking_second_type)
        } else {
            binding?.secondTypeCb?.isEnabled = true
            binding?.secondTypeTitleTv?.textColor(R.color.textColorRegularDark)
            binding?.secondTypeSubtitleTv?.textColor(R.color.textColorRegular)
        }
    }

    /**
     * Each button only calls the view model; the new counts and prices come back through
     * observeBookData.
     */
    private fun initClickListeners() {
        binding?.increasePersonsBtn?.setOnClickListener {
            viewModel.increasePersons()
        }

        binding?.decreasePersonsBtn?.setOnClickListener {
            viewModel.decreasePersons()
        }

        binding?.increaseChildrenBtn?.setOnClickListener {
            viewModel.increaseChildren()
        }

        binding?.decreaseChildrenBtn?.setOnClickListener {
            viewModel.decreaseChildren()
        }

        binding?.bookBt?.setOnClickListener {
            viewModel.continueBooking()
        }
    }

    /**
     * The book button is disabled while loading, so a second continueBooking cannot start until
     * loading ends.
     */
    private fun handleLoading(loading: Boolean) {
        if (loading) {
            binding?.loadingPb?.visible()
        } else {
            binding?.loadingPb?.gone()
        }
        binding?.bookBt?.isEnabled = !loading
    }

    /**
     * requestFeature must come before any content is set on the window, which is why the title bar
     * is removed right after the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * The window is sized here because it exists by onStart: full width, height wrapping the
     * content. The transparent background lets the layout's own background show at the edges.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Opens the terms page in the web view through a global action, passing the terms link and the
     * title string.
     */
    private fun showTerms() {
        val action = SelectedTourDialogDirections.actionGlobalWebViewFragment(
            getString(R.string.link_terms),
            getString(R.string.app_terms_and_legal)
        )
        findNavController().safeNavigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that views are not held past the view lifecycle; later binding
        // calls become no-ops.
        binding = null
    }
}
