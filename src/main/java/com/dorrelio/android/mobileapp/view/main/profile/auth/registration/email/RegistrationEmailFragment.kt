/*
 * Runs the email sign-up screen, passing each field's edits, focus losses, the consent checkbox
 * and the button tap to RegistrationEmailViewModel, and redrawing the form from the LiveData
 * streams it exposes. Validation states switch field backgrounds and password hints, the loading
 * flag shows the progress bar and locks the button, and errors open a retry dialog. On successful
 * sign-up the screen either pops back to a destination passed in its navigation arguments or goes
 * to the profile screen. A localized consent sentence is also built, with two tappable ranges that
 * open web pages.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.email

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.local.localization.LanguageProviderUtils
import com.dorrelio.android.mobileapp.databinding.FragmentRegistrationEmailBinding
import com.dorrelio.android.mobileapp.internal.updatePasswordVisibility
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.UserInputData

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
[RegistrationEmailFragment] The screen that allows the user to sign up in the app
 */
class RegistrationEmailFragment : CommonFragment<FragmentRegistrationEmailBinding>() {

    /**
     * Read only after a successful sign-up, to decide where navigation goes.
     */
    private val args: RegistrationEmailFragmentArgs by navArgs()
    /**
     * Resolved through Koin and scoped to this fragment, so the validation and loading state it
     * holds outlive view recreation while the fragment lives.
     */
    private val viewModel: RegistrationEmailViewModel by viewModel()

    /**
    [bindingInflater] ViewBinding inflater implementation.
    [onViewCreated] Called immediately after onCreateView() has returned, but before any saved
    state has been restored in to the view.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationEmailBinding
        get() = FragmentRegistrationEmailBinding::inflate

    /**
     * Each of the three setup steps reaches views only through the nullable binding, so each
     * becomes a no-op if the binding is absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTermsAndCondition()
        initObservers()
        initViews()
    }

    /**
    [initObservers]  Monitoring and data binding provided by the viewModel of
    events being monitored on this screen.
     */
    private fun initObservers() {
        viewModel.observeNameValidation().observe(viewLifecycleOwner) { state ->

            binding?.let {
                // Any state other than NAME_INVALID restores the normal background, so a valid
                // result clears an earlier error.
                if (state == UserInputData.LocalState.NAME_INVALID) {
                    binding?.nameEt?.setBackgroundResource(R.drawable.et_auth_error_background)
                } else {
                    binding?.nameEt?.setBackgroundResource(R.drawable.et_auth_background)
                }
            }
        }

        viewModel.observeEmailValidation().observe(viewLifecycleOwner) { state ->
            binding?.let {
                if (state == UserInputData.LocalState.EMAIL_INVALID) {
                    binding?.emailEt?.setBackgroundResource(R.drawable.et_auth_error_background)
                } else {
                    binding?.emailEt?.setBackgroundResource(R.drawable.et_auth_background)
                }
            }
        }

        viewModel.observePasswordValidation().observe(viewLifecycleOwner) { state ->
            binding?.let {
                // The error look needs both an invalid state and more than six characters in the
                // confirm field; with five confirm characters an invalid state still shows the
                // normal backgrounds and the length hint instead of the error text.
                if (state == UserInputData.LocalState.PASSWORD_INVALID && binding!!.confirmPasswordEt.text.length > 6) {
                    // Both password fields are marked together, since one state covers the pair.
                    binding?.passwordEt?.setBackgroundResource(R.drawable.et_auth_error_background)
                    binding?.confirmPasswordEt?.setBackgroundResource(R.drawable.et_auth_error_background)
                    binding?.passwordErrorTv?.visible()
                    binding?.passwordLengthTv?.gone()
                } else {
                    binding?.passwordEt?.setBackgroundResource(R.drawable.et_auth_background)
                    binding?.confirmPasswordEt?.setBackgroundResource(R.drawable.et_auth_background)
                    binding?.passwordErrorTv?.gone()
                    binding?.passwordLengthTv?.visible()
                }
            }
        }

        // Wrapping in binding?.run means the retry dialog is shown only while the view exists.
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { errorInfo ->
            binding?.run {
                val dialog = DialogBuilder.createRetryDialog(errorInfo.message, false)
                dialog.show(requireContext())
            }
        }

        viewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            binding?.let {
                // Disabling the button during loading blocks a second registration call while one
                // is in progress.
                if (loading) {
                    binding!!.progressPb.visible()
                    binding?.registrationBtn?.isEnabled = false
                } else {
                    binding!!.progressPb.gone()
                    binding?.registrationBtn?.isEnabled = true
                }
            }
        }

        // Null values are ignored, so the button keeps its last enabled state.
        viewModel.observeSignUpButtonState().observe(viewLifecycleOwner) {
            it?.let {
                binding?.registrationBtn?.isEnabled = it
            }
        }

        // This observer is bound to viewLifecycleOwner, so it is removed with each view and only
        // one is active at a time.
        viewModel.observeSuccessSignUp().observe(viewLifecycleOwner) {
            onSuccessSignUp()
        }
    }

    /**
     * The popUpToAction argument is optional; when it carries an id, the back stack is popped to
     * that destination and the destination itself is kept (inclusive is false).
     */
    private fun onSuccessSignUp() {
        val destinationId = args.popUpToAction?.popUpToId

        if (destinationId != null) {
            findNavController().popBackStack(destinationId, false)
        } else {
            // Without a pop-up target, sign-up ends on the profile screen through the global
            // action.
            findNavController().safeNavigate(
                RegistrationEmailFragmentDirections.actionGlobalProfileFragment()
            )
        }
    }

    private fun initViews() {
        binding?.run {

            // Every text change is sent to the view model as it is typed.
            nameEt.setOnTextChangeListener {
                viewModel.validateChangeName(it)
            }

            // The focus-loss calls take no text, so they rely on the view model keeping the latest
            // value sent by the text listener.
            nameEt.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.validateFocusChangeName()
            }

            emailEt.setOnTextChangeListener {
                viewModel.validateChangeEmail(it)
            }

            emailEt.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.validateFocusChangeEmail()
            }

            passwordEt.setOnTextChangeListener {
                viewModel.validateChangePassword(it)
            }

            passwordEt.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.validateFocusChangePassword()
            }

            confirmPasswordEt.setOnTextChangeListener {
                viewModel.validateChangeConfirmPassword(it)
            }

            confirmPasswordEt.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) viewModel.validateFocusChangeConfirmPassword()
            }

            // The consent state is forwarded on every toggle, which feeds the sign-up button state
            // observed above.
            acceptCb.setOnCheckedChangeListener { _, isChecked ->
                viewModel.validateChangePrivacyStatus(isChecked)
            }

            // Validation and the network call happen in the view model; the result comes back
            // through the loading, error and success observers.
            registrationBtn.setOnClickListener {
                viewModel.registration()
            }

            showPassword.setOnClickListener {
                // The switch is toggled first so that isOn, read on the next line, already holds
                // the new state.
                showPassword.switchState()
                passwordEt.updatePasswordVisibility(showPassword.isOn)
            }

            // Same toggle-then-apply order as above, for the confirm field's own switch.
            showPasswordConfirm.setOnClickListener {
                showPasswordConfirm.switchState()
                confirmPasswordEt.updatePasswordVisibility(showPasswordConfirm.isOn)
            }
        }
    }

    /**
     * This method is used to set terms and privacy policy text with their respective colors
     */
    private fun setTermsAndCondition() {
        // Span ranges below are fixed character offsets into this localized string, so editing the
        // string resource means updating the offsets too.
        val spannable = SpannableString(getString(R.string.frag_registration_email_registration_privacy))

        // Each clickable span opens the shared web view with a link and a title string.
        val click: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val directions = RegistrationEmailFragmentDirections.actionGlobalWebViewFragment(
                    getString(R.string.link_terms), getString(R.string.app_terms_and_legal)
                )
                findNavController().safeNavigate(directions)
            }
        }

        val click2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val directions = RegistrationEmailFragmentDirections.actionGlobalWebViewFragment(
                    getString(R.string.link_security_privacy), getString(R.string.app_privacy_and_security)
                )
                findNavController().safeNavigate(directions)
            }
        }

        //find and register terms string and privacy policy string positions in the registration privacy text list
        //initial size 3 it consist from list(index of first, index of end, Spannable document structure flag)
        var termsList: List<Int> = listOf(26, 46, 0)
        // Start and end offsets are indexes into the text; SpannableString throws
        // IndexOutOfBoundsException if an end exceeds the string length.
        var privacyList: List<Int> = listOf(51, 68, 0)

        //find and register terms string and privacy policy string positions in the spanish registration privacy text list
        if (LanguageProviderUtils.getAppLanguage(requireContext()) == AppLanguage.SPANISH) {
            // Only Spanish replaces the default offsets; every other app language uses the first
            // pair of lists.
            termsList = listOf(11, 33, 0)
            privacyList = listOf(39, 64, 0)
        }

        // The click, colour and underline spans share the same range, so the tappable area and its
        // styling match.
        spannable.setSpan(
            click, termsList[0], termsList[1], termsList[2]
        )
        //setup terms string UI (text color: Regular, underline color: Regular)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(), R.color.textColorRegular
                )
            ), termsList[0], termsList[1], termsList[2]
        )
        spannable.setSpan(UnderlineSpan(), termsList[0], termsList[1], termsList[2])


        // The privacy range gets the same three spans as the terms range, with the second click
        // handler.
        spannable.setSpan(
            click2, privacyList[0], privacyList[1], privacyList[2]
        )
        //setup privacy policy string UI (text color: Regular, underline color: Regular)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(), R.color.textColorRegular
                )
            ), privacyList[0], privacyList[1], privacyList[2]
        )
        spannable.setSpan(UnderlineSpan(), privacyList[0], privacyList[1], privacyList[2])


        binding?.run {
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            termsAndPrivacyTv.movementMethod = LinkMovementMethod.getInstance()
            // BufferType.SPANNABLE keeps the spans attached when the text is set.
            termsAndPrivacyTv.setText(spannable, TextView.BufferType.SPANNABLE)
            termsAndPrivacyTv.isSelected = true
        }
    }
}
