/*
 * Shows the registration choice screen. Email sign-up opens the email form, while the Facebook and
 * Google buttons start social sign-in through the base SocialAuthFragment. A social profile that
 * signs in successfully goes to the view model, and the auth action it returns decides where to
 * navigate. A login returns to the popUpToAction destination or opens the profile screen. A
 * missing email, or a required password or code, opens the social continue screen in the matching
 * verification mode. popUpToAction is passed on to the email and social continue screens so they
 * can return to the same place. While loading, a progress bar shows and the row of buttons is
 * disabled; errors open a retry dialog.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentRegistrationSelectBinding
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthAction
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthFragment
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthType
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social.VerificationMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationSelectFragment : SocialAuthFragment<FragmentRegistrationSelectBinding>() {

    private val args: RegistrationSelectFragmentArgs by navArgs()
    private val viewModel: RegistrationSelectViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationSelectBinding
        get() = FragmentRegistrationSelectBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onSocialAuthSuccess(socialProfile: SocialProfile) {
        viewModel.socialAuth(socialProfile)
    }

    /**
     * If Google sign-in cannot initialise, the button is hidden instead of staying tappable.
     */
    override fun onGoogleAuthInitError(e: Exception) {
        binding?.googleBt?.gone()
    }

    private fun initViews() = binding?.run {
        // initSocial is given the hidden Facebook button, while the visible facebookBt starts
        // sign-in through onFacebookSignInClick.
        initSocial(facebookHiddenBt)
        emailBt.setOnClickListener {
            findNavController().safeNavigate(
                RegistrationSelectFragmentDirections.actionRegistrationSelectFragmentToRegistrationEmailFragment(args.popUpToAction)
            )
        }
        facebookBt.setOnClickListener { onFacebookSignInClick() }
        googleBt.setOnClickListener { onGoogleSignInClick() }
    }

    private fun initObservers() {
        // All observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.observeAuthAction().observe(viewLifecycleOwner, { handleAuthAction(it) })
        viewModel.observeLoading().observe(viewLifecycleOwner, { handleLoading(it) })
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, { message ->
            DialogBuilder.createRetryDialog(
                message.message, false
            ).show(requireContext())
        })
    }

    private fun handleAuthAction(authAction: SocialAuthAction) {
        when (authAction.type) {
            SocialAuthType.LOGIN -> {
                // popBackStack with inclusive false leaves the popUpToId destination on top. When
                // there is no action or id, the global profile action is used instead.
                args.popUpToAction?.popUpToId?.let {
                    findNavController().popBackStack(it, false)
                } ?: run {
                    findNavController().safeNavigate(
                        RegistrationSelectFragmentDirections.actionGlobalProfileFragment()
                    )
                }
            }
            // The social account gave no email, so the continue screen asks for one in EMAIL mode.
            SocialAuthType.EMAIL_REQUIRED -> {
                val direction = RegistrationSelectFragmentDirections
                    .actionRegistrationSelectFragmentToSocialContinueFragment(
                        VerificationMode.EMAIL,
                        authAction.socialProfile,
                        args.popUpToAction
                    )
                findNavController().safeNavigate(direction)
            }
            // The account needs a password or code, which the continue screen collects in PASSWORD
            // mode.
            SocialAuthType.PASSWORD_OR_CODE_REQUIRED -> {
                val direction = RegistrationSelectFragmentDirections
                    .actionRegistrationSelectFragmentToSocialContinueFragment(
                        VerificationMode.PASSWORD,
                        authAction.socialProfile,
                        args.popUpToAction
                    )
                findNavController().safeNavigate(direction)
            }
            else -> Unit
        }
    }

    private fun handleLoading(loading: Boolean) {
        binding?.run {
            loadingPb.visibility = if (loading) View.VISIBLE else View.GONE
            // Only the direct children of buttonsLl are toggled, so none of them can start another
            // sign-in while one is pending.
            buttonsLl.children.forEach { it.isEnabled = !loading }
        }
    }
}
