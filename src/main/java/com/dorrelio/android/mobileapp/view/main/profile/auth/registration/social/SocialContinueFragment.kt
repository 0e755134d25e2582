/*
 * Collects the one value a social sign-in still needs and hands it to SocialContinueViewModel,
 * which is built with the mode and profile from the navigation arguments. The view model's mode
 * LiveData reconfigures the single input field. Its auth actions either finish the flow or switch
 * the mode, and its loading and error streams lock the buttons and show a retry dialog. On LOGIN,
 * onLogin leaves the flow using popUpToAction and refNumberForEdit from the arguments.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.databinding.FragmentSocialContinueBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthAction
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Finishes a social sign-in the backend could not complete alone: it asks for the e-mail (EMAIL),
 * the account password (PASSWORD) or a code sent by e-mail (CODE) and sends the login again.
 */
class SocialContinueFragment : CommonFragment<FragmentSocialContinueBinding>() {

    private val args: SocialContinueFragmentArgs by navArgs()
    /**
     * args.mode and args.socialProfile are handed to Koin as the parameters for this view model's
     * definition.
     */
    private val viewModel: SocialContinueViewModel by viewModel { parametersOf(args.mode, args.socialProfile) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSocialContinueBinding
        get() = FragmentSocialContinueBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            confirmBt.setOnClickListener { viewModel.submit(enterValueEt.text.toString().trim()) }
            sendCodeBt.setOnClickListener { viewModel.sendVerificationCode() }
        }
        // Each observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again when the view is recreated.
        viewModel.observeVerificationMode().observe(viewLifecycleOwner) { handleMode(it) }
        viewModel.observeAuthAction().observe(viewLifecycleOwner) { handleAuthAction(it) }
        viewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            binding?.run {
                loadingPb.visibility = if (loading) View.VISIBLE else View.GONE
                // Both buttons stay disabled while loading, so no second submit or code request
                // can start before the first one ends.
                confirmBt.isEnabled = !loading
                sendCodeBt.isEnabled = !loading
            }
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            DialogBuilder.createRetryDialog(it.message, false).show(requireContext())
        }
    }

    /**
     * Only PASSWORD mode offers a code instead; the field is cleared when the mode changes.
     */
    private fun handleMode(mode: VerificationMode) {
        binding?.run {
            // Clearing first means a value typed for one mode is not carried into the next one,
            // for example an e-mail into a password field.
            enterValueEt.text = null
            enterValueEt.inputType = when (mode) {
                VerificationMode.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // The password variation masks the typed characters.
                VerificationMode.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                // CODE mode takes digits only.
                VerificationMode.CODE -> InputType.TYPE_CLASS_NUMBER
            }
            val codeOffered = if (mode == VerificationMode.PASSWORD) View.VISIBLE else View.GONE
            orTv.visibility = codeOffered
            sendCodeBt.visibility = codeOffered
        }
    }

    private fun handleAuthAction(authAction: SocialAuthAction) {
        when (authAction.type) {
            SocialAuthType.LOGIN -> onLogin()
            // A new request from the backend changes the screen's mode instead of leaving the
            // screen; for example, after an e-mail is sent, apiCode 3 turns the field into a
            // password field with the code option.
            SocialAuthType.EMAIL_REQUIRED -> viewModel.setMode(VerificationMode.EMAIL)
            SocialAuthType.PASSWORD_OR_CODE_REQUIRED -> viewModel.setMode(VerificationMode.PASSWORD)
        }
    }

    /**
     * Ends the way LoginFragment does: back to popUpToAction (then to the booking when
     * refNumberForEdit is set), otherwise to the profile.
     */
    private fun onLogin() {
        val popUpToId = args.popUpToAction?.popUpToId
        val refNumberForEdit = args.refNumberForEdit
        if (popUpToId != null) {
            // false keeps the popUpToId destination itself on the back stack, so the user lands on
            // it.
            findNavController().popBackStack(popUpToId, false)
            if (refNumberForEdit != null) {
                // The booking is opened on top of the destination returned to above, so going back
                // leads there.
                findNavController().safeNavigate(
                    SocialContinueFragmentDirections.actionGlobalToMyBookFragment(refNumberForEdit)
                )
            }
        } else {
            // With no popUpToAction there is no screen to return to, so the flow ends on the
            // profile.
            findNavController().safeNavigate(SocialContinueFragmentDirections.actionGlobalProfileFragment())
        }
    }
}
