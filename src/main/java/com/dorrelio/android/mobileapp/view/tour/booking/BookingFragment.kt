/*
 * Runs the tour booking screen: it shows the selected tour and its prices, collects the
 * traveller's contact details, and lets the user sign in, book or pay. Every user action is sent
 * to BookingViewModel, and the screen redraws only from the view model's LiveData observers. For
 * example, each text change packs all inputs into BookingFieldsData, and the view model answers
 * through the enabled-state observers for the two buttons. Payment screens return through
 * onActivityResult, which routes Google Pay results apart from all others using a private request
 * code. The fragment registers itself on AppActivity while its view exists.
 */
package com.dorrelio.android.mobileapp.view.tour.booking

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.AnalyticsBookData
import com.dorrelio.android.mobileapp.data.datasource.model.BookType
import com.dorrelio.android.mobileapp.data.datasource.model.BookingSuccessData
import com.dorrelio.android.mobileapp.databinding.FragmentBookingBinding
import com.dorrelio.android.mobileapp.internal.isEmailValid
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.PopUpToAction
import com.dorrelio.android.mobileapp.view.base.ProgressLoadingDialog
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setTextSilently
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthAction
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthFragment
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthType
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import com.dorrelio.android.mobileapp.view.tour.booking.data.BookingFieldsData
import me.ibrahimsn.lib.PhoneNumberKit
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Locale

class BookingFragment : SocialAuthFragment<FragmentBookingBinding>() {

    /**
     * Last auth state received from the view model; it is passed as isAuth when navigating to the
     * regular confirmation screen.
     */
    private var isAuth: Boolean = false
    private val args: BookingFragmentArgs by navArgs()
    /**
     * Koin builds the view model with the booking data from the navigation arguments, so args must
     * be available before first access.
     */
    private val viewModel by viewModel<BookingViewModel> { parametersOf(args.bookData) }
    /**
     * Created in initViews and then shown or cancelled by handleLoading as the view model's
     * loading flag changes.
     */
    private var loadingDialog: ProgressLoadingDialog? = null
    /**
     * Built only when an activity is attached, so every use goes through a null-safe call;
     * validation treats a missing kit as a valid phone.
     */
    private var phoneNumberKit: PhoneNumberKit? = null

    /**
     * Updated each time an input loses focus.
     */
    private var timeStampPreviousFocus: Long = System.currentTimeMillis()
    /**
     * Passed to the login, registration and social-continue destinations so that those flows pop
     * the back stack back to this screen.
     */
    private val popUpToAction =
        PopUpToAction(R.id.bookingFragment)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingBinding
        get() = FragmentBookingBinding::inflate

    /**
     * Registers the fragment on AppActivity, then sets up views before observers, because the
     * observers write into views that initViews configures.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppActivity)?.payFragment = this
        initViews()
        initObservables()
    }

    override fun onDestroyView() {
        // Clears the activity reference only if it still points here, so a newer fragment that
        // registered in the meantime keeps its own registration.
        if ((activity as? AppActivity)?.payFragment == this) {
            (activity as? AppActivity)?.payFragment = null
        }
        super.onDestroyView()
    }

    override fun onSocialAuthSuccess(socialProfile: SocialProfile) {
        // Social sign-in results go to the view model; the resulting auth state and any extra
        // steps come back through observeAuthState and observeAuthAction.
        viewModel.loginRegister(socialProfile)
    }

    override fun onGoogleAuthInitError(e: Exception) {
        // If Google sign-in cannot start, the Google button is hidden so it cannot be tapped.
        binding?.googleBt?.gone()
    }

    /**
     * Order matters here: the phone kit must be attached before setUpInputs and
     * handleConditionalInputs run, and both read args to decide which sections appear.
     */
    private fun initViews() {
        loadingDialog = DialogBuilder.createLoadingDialog()
        binding?.let { binding ->
            activity?.let { activity ->
                phoneNumberKit = PhoneNumberKit.Builder(activity)
                    .setIconEnabled(true)
                    .excludeCountries(listOf("ru", "by"))
                    .build()
                // Attaches the kit to the phone field with a fixed default region; initObservables
                // re-attaches it once the phone from the account is known.
                phoneNumberKit?.attachToInput(binding.phoneIl, "ua")
            }

            initSocial(binding.facebookHiddenBt)
            setUpBookingInfoLayout()
            setUpPriceLayout()
            setUpInputs()
            setUpSocialButtons()
            handleConditionalInputs()
            setUpTermsConditions()
            // Clears the stored payment type before starting Google Pay. The result comes back to
            // onActivityResult under GOOGLE_PAY_REQUEST_CODE.
            binding.payButton.setOnClickListener {
                viewModel.paymentType = ""
                viewModel.startSelectGooglePaymentMethod(GOOGLE_PAY_REQUEST_CODE)
            }
        }
    }

    private fun initObservables() {
        // Pushes prefilled field values into the inputs; handleInputsState ignores any update
        // whose isUpdate flag is false.
        viewModel.observeFieldsData().observe(viewLifecycleOwner) {
            handleInputsState(it)
        }
        // When the account data arrives, the phone is parsed against the default region, and the
        // kit is re-attached with the detected country code. Nothing changes if parsing gives no
        // code.
        viewModel.observeAuthCallback().observe(viewLifecycleOwner) { field ->
            binding?.let { binding ->
                phoneNumberKit?.parsePhoneNumber(field.phone, "ua")?.countryCode?.let {
                    phoneNumberKit?.attachToInput(binding.phoneIl, it)
                }
            }
        }
        // The view model can also ask for Google Pay itself, and it uses the same request code as
        // the pay button.
        viewModel.observePayWithGoogle().observe(viewLifecycleOwner) {
            viewModel.startSelectGooglePaymentMethod(GOOGLE_PAY_REQUEST_CODE)
        }
        viewModel.observeTimerMillisUntilFinished().observe(viewLifecycleOwner) {
            handleReserveTimer(it)
        }
        viewModel.observeAuthState().observe(viewLifecycleOwner) {
            handleAuthState(it)
        }
        viewModel.observePaymentMethodLoading().observe(viewLifecycleOwner) {
            binding?.paymentMethodCard?.onLoading(it)
        }
        // The card is updated only when the pair's second value is false; other emissions are
        // ignored.
        viewModel.observePaymentMethodSelected().observe(viewLifecycleOwner) {
            if (!it.second) {
                binding?.paymentMethodCard?.setUp(it)
            }
        }
        viewModel.observeAuthAction().observe(viewLifecycleOwner) {
            handleAuthAction(it)
        }
        viewModel.observePaymentFlowInitialized().observe(viewLifecycleOwner) {
            handlePaymentFlowInitialized(it)
        }
        viewModel.observeProceedBookingButtonEnabled().observe(viewLifecycleOwner) {
            binding?.proceedToPaymentBt?.isEnabled = it
        }
        viewModel.observeBookingButtonEnabled().observe(viewLifecycleOwner) {
            binding?.bookBt?.isEnabled = it
        }
        viewModel.observeFinishingBooking().observe(viewLifecycleOwner) {
            onBookingSuccess(it)
        }
        // Re-applies the email locking and the section visibility, because the result depends on
        // auth state and email text that change after startup.
        viewModel.observeSetUpConditionalInputs().observe(viewLifecycleOwner) {
            handleConditionalInputs()
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            // Every error emission opens a new information dialog built from the error's message.
            val dialog = DialogBuilder.createInformationDialog(it.message,
                false)
            dialog.show(requireContext())
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }

    /**
     * Fills the inputs from view model data and then runs validation with hasFocus false for each
     * non-empty field, so prefilled invalid values show their errors at once. The phone is checked
     * only when it is longer than six characters.
     */
    private fun handleInputsState(data: BookingFieldsData) {
        binding?.apply {
            if (!data.isUpdate) {
                return@apply
            }
            firstNameEt.setTextSilently(data.firstName)
            lastNameEt.setTextSilently(data.lastName)
            emailEt.setTextSilently(data.email)
            phoneEt.setTextSilently(
                phoneNumberKit?.formatPhoneNumber(
                    data.phone, "ua"
                ) ?: data.phone
            )
            pickUpLocationEt.setTextSilently(data.pickUpLocation)
            if (data.firstName.isNotEmpty()) {
                validateFieldsOnFocusChange(firstNameEt, false)
            }
            if (data.lastName.isNotEmpty()) {
                validateFieldsOnFocusChange(lastNameEt, false)
            }
            if (data.email.isNotEmpty()) {
                validateFieldsOnFocusChange(emailEt, false)
            }
            if (data.phone.isNotEmpty() && data.phone.length > 6) {
                validateFieldsOnFocusChange(phoneEt, false)
            }
        }
    }

    /**
     * Logged-in users see the ready-to-guarantee block, while guests see the auth buttons and the
     * guarantee info. The two sets are always toggled in opposite directions.
     */
    private fun handleAuthState(authorized: Boolean) {
        binding?.apply {
            isAuth = authorized
            authCl.visibility = if (authorized) View.GONE else View.VISIBLE
            guaranteeInfoLl.visibility = if (authorized) View.GONE else View.VISIBLE
            readyToGuaranteeBookingLl.visibility = if (authorized) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows the reserve block on the first tick and keeps it visible. A positive value is shown as
     * mm:ss, for example 125000 ms gives minutes 125000/60000%60 = 2 and seconds 125%60 = 5, so
     * "02:05". Zero or a negative value switches to the expired message and shows 00:00.
     */
    private fun handleReserveTimer(millisUntilFinished: Long) {
        binding?.apply {
            bookingReserveLayout.visible()

            if (millisUntilFinished > 0) {
                reserveInfoTv.setText(R.string.frag_booking_time_limit_info)
                val minutes =
                    (millisUntilFinished / 60000 % 60).toInt()
                val seconds =
                    (millisUntilFinished / 1000).toInt() % 60
                reserveTimerTv.text = String.format("%02d:%02d", minutes, seconds)
            } else {
                reserveInfoTv.setText(R.string.frag_booking_time_limit_passed_info)
                reserveTimerTv.text = String.format("%02d:%02d", 0, 0)
            }
        }
    }

    /**
     * Sends purchase analytics with the entered email and phone, skipped if the view is already
     * gone, and then opens the confirmation screen. Live tours get only the reference number,
     * while other tours also get the booking data and the auth flag.
     */
    private fun onBookingSuccess(successData: BookingSuccessData) {
        binding?.let { binding ->
            AnalyticsManager.eCommercePurchase(
                requireContext(),
                binding.emailEt.text.toString(),
                binding.phoneEt.text.toString()
            )
            val bookDataWithServiceFee = getAnalyticsData(successData)
            AnalyticsManager.purchase(requireContext(), bookDataWithServiceFee, args.bookData)
        }

        val goToConfirmationAction = if (args.bookData.liveTour) {
            BookingFragmentDirections.actionBookingFragmentToLiveBookingConfirmationFragment(
                refNumber = successData.refNumber,
            )
        } else {
            BookingFragmentDirections.actionBookingFragmentToBookingConfirmationFragment(
                bookData = args.bookData,
                refNumber = successData.refNumber,
                isAuth = isAuth,
            )
        }


        findNavController().safeNavigate(goToConfirmationAction)
    }

    /**
     * Merges the server's reference number, booking id and payment type with the tour details from
     * args. The person count is sent as text.
     */
    private fun getAnalyticsData(
        successData: BookingSuccessData,
    ) = AnalyticsBookData(
        successData.refNumber,
        successData.bookingId,
        args.bookData.tour.name,
        args.bookData.selectedLanguage,
        args.bookData.tour.providerName,
        args.bookData.tour.price,
        args.bookData.cityName,
        successData.paymentType,
        args.bookData.persons.toString()
    )

    /**
     * Fills the summary card from args alone, so it is set once and never redrawn by observers.
     */
    private fun setUpBookingInfoLayout() {
        binding?.apply {
            tourNameTv.text = args.bookData.tour.name
            totalPriceTv.setText(R.string.frag_bookings_total_price)

            val convertPriceToEur =
                viewModel.currencyManager.convertPriceToCurrency(args.bookData.totalPrice, true)
            totalPriceCurrencyTv.text = convertPriceToEur

            tourPersonsTv.text =
                String.format(getString(R.string.confirm_booking_adult_count), args.bookData.persons)
            // The children row is hidden by default and is shown only for a positive child count.
            if (args.bookData.children > 0) {
                tourChildrenTv.text =
                    String.format(
                        getString(R.string.confirm_booking_children_count),
                        args.bookData.children
                    )
                tourChildrenLl.visible()
            }

            // When the display currency is not EUR, the payable amount is also shown in euros with
            // two decimals, for example 25.5 becomes "€25.50".
            if (!viewModel.currencyManager.currentCurrency.code.equals("eur", true)) {
                var text = String.format(Locale.US, "%.2f", args.bookData.payablePrice)
                if (text.endsWith(".0")) {
                    text = text.replace(".0", "")
                }
                val mainEur = "€$text"
                mainPriceCurrencyTv.text = mainEur
                mainPriceTv.visible()
                mainPriceCurrencyTv.visible()
            }

            tourDurationTv.text = String.format(
                getString(R.string.frag_booking_duration_title),
                args.bookData.tour.tourLengthFormatted
            )
            tourLangTv.text = args.bookData.selectedLanguage

            // start time
            val inputParser = SimpleDateFormat("h:mm aa", Locale.US)

            // Parsing and formatting with the same h:mm aa pattern normalises times such as "9:05
            // am" to "9:05 AM". If parsing fails, the raw string from args is shown unchanged.
            var time = try {
                val date = inputParser.parse(args.bookData.time)!!
                inputParser.format(date)
            } catch (e: Exception) {
                args.bookData.time
            }

            // Builds "<start label> <TIME> (<weekday dd, month>)", with the date formatted in the
            // UK locale from the selected date's millis.
            time =
                "${getString(R.string.frag_booking_tour_start_time)} " +
                        "${time.uppercase(Locale.getDefault())} " +
                        "(${
                            SimpleDateFormat("EEE dd, MMM", Locale.UK).format(
                                args.bookData.selectedDate.millis
                            )
                        })"

            tourStartTimeTv.text = time
        }
    }

    /**
     * Every amount goes through the currency manager for display. A zero price per person hides
     * the pay info block.
     */
    private fun setUpPriceLayout() {
        binding?.apply {
            if (args.bookData.pricePerPerson == 0.0) {
                payInfoLl.gone()
            }

            val convertPriceToEur =
                viewModel.currencyManager.convertPriceToCurrency(args.bookData.totalPrice, true)
            totalPriceValueTv.text = convertPriceToEur
            val convertPayableToEur =
                viewModel.currencyManager.convertPriceToCurrency(args.bookData.payablePrice, true)
            payableValueTv.text = convertPayableToEur

            // The total and balance rows appear only when the payable amount differs from the
            // total, for example total 100 and payable 20 give a balance due of 80.
            if (args.bookData.payablePrice != args.bookData.totalPrice) {
                var balanceDue = args.bookData.totalPrice - args.bookData.payablePrice
                totalPriceCl.visible()
                balanceDueCl.visible()
                val convertDueToEur =
                    viewModel.currencyManager.convertPriceToCurrency(balanceDue, true)
                balanceDueValueTv.text =
                    convertDueToEur
            }
        }
    }

    /**
     * Each input gets a focus listener and a text watcher, along with the key string passed on to
     * the focus analytics. The phone hint tells the user whether the tour requires a phone number.
     */
    private fun setUpInputs() {
        binding?.apply {
            firstNameEt.requestFocus()
            setUpListeners(firstNameEt, "first_name")
            setUpListeners(lastNameEt, "last_name")
            setUpListeners(emailEt, "email_address")
            setUpListeners(phoneEt, "phone_number")
            val text = if (args.bookData.tour.phoneRequire)
                R.string.frag_booking_phone_number_required
            else
                R.string.frag_booking_phone_number_recommended
            phoneIl.setHint(text)

            setUpListeners(pickUpLocationEt, "pickup_location")
            // Starting the payment flow sends the current email text. Once the view model reports
            // that the flow has started, handlePaymentFlowInitialized locks the email field.
            proceedToPaymentBt.setOnClickListener {
                viewModel.initPaymentFlow(this@BookingFragment, emailEt.text.toString())
            }
            paymentMethodCard.setOnClickListener {
                viewModel.startSelectPaymentMethod()
            }
            // Booking without payment also clears the payment type first, just as the Google Pay
            // button does.
            bookBt.setOnClickListener {
                viewModel.paymentType = ""
                viewModel.bookTour()
            }
        }
    }

    /**
     * Login and registration open global destinations with popUpToAction, so finishing them
     * returns to this booking screen.
     */
    private fun setUpSocialButtons() {
        binding?.apply {
            whyNeedCardTv.setOnClickListener {
                val goToWhyNeedCard =
                    BookingFragmentDirections.actionBookingFragmentToWhyNeedCardFragment()
                findNavController().safeNavigate(goToWhyNeedCard)
            }
            loginBt.setOnClickListener {
                val goToAuth =
                    BookingFragmentDirections.actionGlobalLoginFragment(popUpToAction)
                findNavController().safeNavigate(goToAuth)
            }
            registerBt.setOnClickListener {
                val direction =
                    BookingFragmentDirections.actionGlobalRegistrationSelectFragment(popUpToAction)
                findNavController().safeNavigate(direction)
            }
            facebookBt.setOnClickListener {
                onFacebookSignInClick()
            }
            googleBt.setOnClickListener {
                onGoogleSignInClick()
            }
        }
    }

    /**
     * Runs at startup and whenever the view model asks. Live tours always lock the email. The
     * guaranteed-free type locks it only when an email is already entered and the current auth
     * state is true.
     */
    private fun handleConditionalInputs() {
        binding?.apply {
            if (args.bookData.liveTour) {
                disableEmailInput()
            }
            if (args.bookData.bookType == BookType.FREE_CONFIRMED_AND_GUARANTEED) {
                if (!emailEt.text.isNullOrEmpty() && viewModel.observeAuthState().value == true) {
                    disableEmailInput()
                }
            }
            val address = args.bookData.tour.address
            // The pick-up section stays visible only if the tour address contains "pick" or
            // "recogida", matched case-sensitively. Otherwise it is hidden and disabled.
            if (!address.contains("pick") && !address.contains("recogida")) {
                pickUpLl.gone()
                pickUpLocationEt.isEnabled = false
            }
            // The book type picks one section: free-confirmed hides both payment and guarantee,
            // guaranteed shows only guarantee, and paid shows only payment. Any other type leaves
            // the visibility as it was.
            when (args.bookData.bookType) {
                BookType.FREE_CONFIRMED -> {
                    paymentLl.gone()
                    guaranteeBookingLl.gone()
                }
                BookType.FREE_CONFIRMED_AND_GUARANTEED -> {
                    paymentLl.gone()
                    guaranteeBookingLl.visible()
                }
                BookType.PAID -> {
                    paymentLl.visible()
                    guaranteeBookingLl.gone()
                }
                else -> {}
            }
        }
    }

    /**
     * Swaps the proceed button for the payment method card, the pay button and the "or" divider.
     * Only the true branch touches the email field, so a later false leaves it locked.
     */
    private fun handlePaymentFlowInitialized(initialized: Boolean) {
        binding?.apply {
            if (initialized) {
                disableEmailInput()
                proceedToPaymentBt.gone()
                paymentMethodCard.visible()
                payButton.visible()
                paymentOrTv.visible()
            } else {
                proceedToPaymentBt.visible()
                paymentMethodCard.gone()
                payButton.gone()
                paymentOrTv.gone()
            }
        }
    }

    /**
     * The focus listener drives analytics and per-field errors, while each text change rebuilds
     * the full field state through validateButtons.
     */
    private fun setUpListeners(editText: EditText, viewKey: String) {
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { et, hasFocus ->
                onInputsFocusChange(et, viewKey, hasFocus)
            }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateButtons()
            }
        })
    }

    /**
     * Runs on every keystroke in any input and sends a snapshot of all fields to the view model.
     * The phone counts as valid when it is optional or when the kit is missing.
     */
    private fun validateButtons() {
        binding?.apply {
            val validPhoned = if (args.bookData.tour.phoneRequire) {
                phoneNumberKit?.isValid() ?: true
            } else {
                true
            }
            val data = BookingFieldsData(
                firstName = firstNameEt.text.toString(),
                lastName = lastNameEt.text.toString(),
                email = emailEt.text.toString(),
                phone = phoneEt.text.toString(),
                pickUpLocation = pickUpLocationEt.text.toString(),
                phoneValid = validPhoned
            )
            viewModel.setFieldsData(data)
        }
    }

    /**
     * Checks every field on each focus change but changes an invalid field's error only if that
     * field is the one whose focus changed. Gaining focus clears the error, and losing focus sets
     * it. A valid field always has its error cleared.
     */
    private fun validateFieldsOnFocusChange(
        currentFocusedEditText: EditText,
        hasFocus: Boolean,
    ) {
        binding?.apply {
            if (firstNameEt.text.isNullOrEmpty()) {
                if (currentFocusedEditText == firstNameEt) {
                    if (hasFocus) {
                        firstNameIl.error = null
                    } else {
                        val message = getString(R.string.app_field_is_required)
                        firstNameIl.error = message
                    }
                }
            } else {
                firstNameIl.error = null
            }

            if (lastNameEt.text.isNullOrEmpty()) {
                if (currentFocusedEditText == lastNameEt) {
                    if (hasFocus) {
                        lastNameIl.error = null
                    } else {
                        val message = getString(R.string.app_field_is_required)
                        lastNameIl.error = message
                    }
                }
            } else {
                lastNameIl.error = null
            }

            if (!emailEt.text.toString().isEmailValid()) {
                if (currentFocusedEditText == emailEt) {
                    if (hasFocus) {
                        emailIl.error = null
                    } else {
                        val message = getString(R.string.app_email_not_valid)
                        emailIl.error = message
                    }
                }
            } else {
                emailIl.error = null
            }

            // Phone errors are managed only for tours that require a phone. The message tells an
            // empty field apart from a malformed number.
            if (args.bookData.tour.phoneRequire) {
                if (phoneNumberKit?.isValid() == false) {
                    if (currentFocusedEditText == phoneEt) {
                        if (hasFocus) {
                            phoneIl.error = null
                        } else {
                            val text = if (phoneEt.text.isNullOrEmpty()) {
                                getString(R.string.app_phone_required)
                            } else {
                                getString(R.string.app_phone_not_valid)
                            }
                            phoneIl.error = text
                        }
                    }
                } else {
                    phoneIl.error = null
                }
            }
        }
    }

    /**
     * The cast holds because only EditText views are registered through setUpListeners.
     */
    private fun onInputsFocusChange(editText: View, analyticsKey: String, hasFocus: Boolean) {
        analyticsOnFocusChange(analyticsKey, hasFocus)
        validateFieldsOnFocusChange(editText as EditText, hasFocus)
    }

    /**
     * Only focus loss is recorded; gaining focus leaves the timestamp as it was.
     */
    private fun analyticsOnFocusChange(analyticsKey: String, hasFocus: Boolean) {
        if (!hasFocus) {
            timeStampPreviousFocus = System.currentTimeMillis()
        }
    }

    /**
     * The resource must carry annotation markup so that getText returns a SpannedString.
     * Annotations whose value is terms_link or privacy_link mark the ranges that become links to
     * the terms and privacy pages.
     */
    private fun setUpTermsConditions() {
        val linkTerms = getText(R.string.frag_booking_terms_conditions) as SpannedString
        val textConditions = SpannableString(linkTerms);
        val annotations = linkTerms.getSpans(0, linkTerms.length, Annotation::class.java)
        val termsPrivacyTerms: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().safeNavigate(
                    BookingFragmentDirections.actionGlobalWebViewFragment(
                        getString(
                            R.string.link_terms
                        ), getString(R.string.app_terms_and_legal)
                    )
                )
            }
        }
        val termsPrivacyPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                findNavController().safeNavigate(
                    BookingFragmentDirections.actionGlobalWebViewFragment(
                        getString(
                            R.string.link_security_privacy
                        ), getString(R.string.app_privacy_and_security)
                    )
                )
            }
        }
        // The first annotation with each value gets a click span and an accent colour over the
        // same range. Positions are read from the original spanned text, which has the same
        // offsets as the copy.
        annotations?.firstOrNull { link ->
            link.value == "terms_link"
        }?.let {
            textConditions.setSpan(
                termsPrivacyTerms,
                linkTerms.getSpanStart(it),
                linkTerms.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textConditions.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                ),
                linkTerms.getSpanStart(it),
                linkTerms.getSpanEnd(it),
                0,
            )
        }
        annotations?.firstOrNull { link ->
            link.value == "privacy_link"
        }?.let {
            textConditions.setSpan(
                termsPrivacyPrivacy,
                linkTerms.getSpanStart(it),
                linkTerms.getSpanEnd(it),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textConditions.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                ),
                linkTerms.getSpanStart(it),
                linkTerms.getSpanEnd(it),
                0,
            )
        }
        // LinkMovementMethod is required; without it the text view does not deliver taps to the
        // ClickableSpan instances.
        binding?.termsConditionsTv?.apply {
            text = textConditions
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Both verification cases open the same social-continue destination, and only the mode
     * differs. All other action types are ignored.
     */
    private fun handleAuthAction(authAction: SocialAuthAction) {
        when (authAction.type) {
            SocialAuthType.EMAIL_REQUIRED -> {
                val emailFragmentDir =
                    BookingFragmentDirections.actionGlobalSocialContinueFragment(
                        mode = VerificationMode.EMAIL,
                        socialProfile = authAction.socialProfile,
                        popUpToAction = popUpToAction
                    )
                findNavController().safeNavigate(emailFragmentDir)
            }
            SocialAuthType.PASSWORD_OR_CODE_REQUIRED -> {
                val passwordFragmentDir =
                    BookingFragmentDirections.actionGlobalSocialContinueFragment(
                        mode = VerificationMode.PASSWORD,
                        socialProfile = authAction.socialProfile,
                        popUpToAction = popUpToAction
                    )
                findNavController().safeNavigate(passwordFragmentDir)
            }
            else -> {}
        }
    }

    /**
     * Disabling the field also greys out its background and text, so the locked state is visible.
     */
    private fun disableEmailInput() {
        binding?.let {
            it.emailLl.setBackgroundColor(Color.parseColor("#19393939"))
            it.emailEt.setTextColor(Color.parseColor("#80393939"))
            it.emailEt.isEnabled = false
        }
    }

    /**
     * A true value shows the shared loading dialog, and false cancels it.
     */
    private fun handleLoading(loading: Boolean) {
        if (loading) {
            loadingDialog?.show(requireContext())
        } else {
            loadingDialog?.cancel()
        }
    }

    /**
     * Results without data are dropped. The Google Pay code goes to its own handler, and every
     * other request code goes to the general payment handler together with its result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let { data ->
            if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
                viewModel.handleGooglePayData(data)
            } else {
                viewModel.handlePaymentData(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /**
         * Request code used for both Google Pay launches and matched in onActivityResult to pick
         * the Google Pay handler.
         */
        private const val GOOGLE_PAY_REQUEST_CODE = 101
    }
}
