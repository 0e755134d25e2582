/*
 * Runs the login screen: it wires the email and password fields and the social buttons to
 * LoginViewModel, which validates input and performs email or social login. It then observes the
 * view model's LiveData streams to restyle fields, enable or disable buttons, show error dialogs
 * and react to a finished login. The navigation arguments popUpToAction and refNumberForEdit
 * decide where a successful login lands, and they are forwarded when a social login needs another
 * verification step. Both initViews and initObservers work through the nullable binding, so
 * nothing is wired if it is null.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.databinding.FragmentLoginBinding
import com.dorrelio.android.mobileapp.internal.updatePasswordVisibility
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthAction
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthFragment
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthType
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.UserInputData
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : SocialAuthFragment<FragmentLoginBinding>() {

    /**
     * Both popUpToAction and refNumberForEdit may be null; onLogin picks its destination from
     * which of them are present.
     */
    private val args: LoginFragmentArgs by navArgs()

    private val viewModel: LoginViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.run {
            // The hidden Facebook button is handed to the base class, while the visible facebookBt
            // below starts the flow through onFacebookSignInClick.
            initSocial(facebookHiddenBt)

            forgotPasswordBtn.setOnClickListener {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment()
                )
            }

            emailEt.run {
                // Each text change is sent to the view model; the separate focus check below runs
                // only when the field loses focus, not when it gains it.
                setOnTextChangeListener { email ->
                    viewModel.validateChangeEmail(email)
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.validateFocusChangeEmail()
                    }
                }
            }

            passwordEt.run {
                setOnTextChangeListener { password ->
                    viewModel.validateChangePassword(password)
                }
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.validateFocusChangePassword()
                    }
                }
            }

            showPassword.run {
                setOnClickListener {
                    // The state is switched before isOn is read, so updatePasswordVisibility
                    // receives the new state.
                    this@run.switchState()

                    passwordEt.updatePasswordVisibility(this@run.isOn)
                }
            }

            loginBt.setOnClickListener {
                viewModel.login()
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
     * The flag lives in the Koin-provided ViewModel, so it outlives the fragment's views and
     * configuration changes.
     */
    override fun getFirstLogin(): Boolean {
        return viewModel.firstLogin
    }

    override fun setFirstLogin() {
        viewModel.firstLogin = false
    }

    override fun onSocialAuthSuccess(socialProfile: SocialProfile) {
        viewModel.socialAuth(socialProfile)
    }

    /**
     * If Google sign-in cannot be initialised, its button is hidden instead of left in place.
     */
    override fun onGoogleAuthInitError(e: Exception) {
        binding?.googleBt?.gone()
    }

    private fun initObservers() {
        binding?.run {

            // Every state other than EMAIL_INVALID restores the normal background, so the error
            // look clears as soon as validation stops reporting it.
            viewModel.observeEmailValidation().observe(viewLifecycleOwner) { state ->
                if (state == UserInputData.LocalState.EMAIL_INVALID) {
                    emailEt.setBackgroundResource(R.drawable.et_auth_error_background)
                } else {
                    emailEt.setBackgroundResource(R.drawable.et_auth_background)
                }
            }

            viewModel.observePasswordValidation().observe(viewLifecycleOwner) { state ->
                if (state == UserInputData.LocalState.PASSWORD_INVALID) {
                    passwordEt.setBackgroundResource(R.drawable.et_auth_error_background)
                } else {
                    passwordEt.setBackgroundResource(R.drawable.et_auth_background)
                }
            }

            // Each emitted message opens a new retry dialog; nothing here dismisses an earlier
            // one.
            viewModel.observeErrorMessage().observe(viewLifecycleOwner) { messageInfo ->
                DialogBuilder
                    .createRetryDialog(messageInfo.message, false)
                    .show(requireContext())
            }

            viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
                handleLoading(isLoading)
            }

            viewModel.observeLoginButtonState().observe(viewLifecycleOwner) { isEnabled ->
                isEnabled?.run {
                    loginBt.isEnabled = isEnabled
                }
            }

            viewModel.observeSuccessLogin().observe(viewLifecycleOwner) {
                // The analytics call reads getFirstLogin before setFirstLogin clears it, so only
                // the first success is reported as a first login. If the fragment has no context,
                // both calls are skipped, but onLogin still navigates.
                context?.run {
                    AnalyticsManager.login(this, "Email", getFirstLogin())
                    setFirstLogin()
                }

                onLogin()
            }

            viewModel.observeAuthAction().observe(viewLifecycleOwner) { authAction ->
                handleAuthAction(authAction)
            }
        }
    }

    private fun handleAuthAction(authAction: SocialAuthAction) {
        // Both verification cases open the same screen and differ only in VerificationMode. The
        // original args are passed along so that screen can return to the same place. Any other
        // type is ignored.
        when (authAction.type) {
            SocialAuthType.LOGIN -> {
                onLogin()
            }
            SocialAuthType.EMAIL_REQUIRED -> {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionLoginFragmentToSocialContinueFragment(
                        VerificationMode.EMAIL,
                        authAction.socialProfile,
                        args.popUpToAction,
                        args.refNumberForEdit
                    )
                )
            }
            SocialAuthType.PASSWORD_OR_CODE_REQUIRED -> {
                findNavController().safeNavigate(
                    LoginFragmentDirections.actionLoginFragmentToSocialContinueFragment(
                        VerificationMode.PASSWORD,
                        authAction.socialProfile,
                        args.popUpToAction,
                        args.refNumberForEdit
                    )
                )
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * For example, with refNumberForEdit and popUpToId both set, the back stack is unwound to
     * popUpToId and MyBook opens for that reference. With only popUpToId set, the back stack is
     * just unwound. Otherwise Profile opens, including when refNumberForEdit is set without
     * popUpToId, in which case the reference is dropped.
     */
    private fun onLogin() {
        val popUpToId = args.popUpToAction?.popUpToId
        val refNumberForEdit = args.refNumberForEdit
        if (refNumberForEdit != null && popUpToId != null) {
            val action = LoginFragmentDirections.actionGlobalToMyBookFragment(refNumberForEdit)
            // Passing false keeps the popUpToId destination itself on the stack, so MyBook is
            // pushed on top of it.
            findNavController().popBackStack(popUpToId, false)
            findNavController().safeNavigate(action)
        } else if (popUpToId != null) {
            findNavController().popBackStack(popUpToId, false)
        } else {
            findNavController().safeNavigate(
                LoginFragmentDirections.actionGlobalProfileFragment()
            )
        }
    }

    private fun handleLoading(loading: Boolean) {
        binding?.run {
            // loginBt is also set by the button-state observer, so whichever of the two emits last
            // decides whether it is enabled.
            loginBt.isEnabled = !loading
            googleBt.isEnabled = !loading
            facebookBt.isEnabled = !loading
            progressPb.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
