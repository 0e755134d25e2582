/*
 * Lets the user set a new password by entering an email and a password, using the credential token
 * passed in the navigation arguments. After the view is created, initView wires the inputs and
 * buttons, and initObservers then listens to the view model. Every text change re-checks both
 * fields and toggles the confirm button, and a click sends both values with the token to
 * setNewPassword. Success closes the screen, errors show a retry dialog, and loading state
 * disables and dims the button. The companion builds an Intent that opens this destination inside
 * AppActivity.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentSetNewPassBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.AuthFieldsValidator

import org.koin.androidx.viewmodel.ext.android.viewModel

class SetNewPassFragment : CommonFragment<FragmentSetNewPassBinding>() {
    /**
     * Resolved lazily from the fragment's arguments, so reading it throws IllegalArgumentException
     * if credentialToken is absent or null.
     */
    private val args: SetNewPassFragmentArgs by navArgs()
    private val viewModel: SetNewPassViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSetNewPassBinding
        get() = FragmentSetNewPassBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    private fun initView() {
        binding?.apply {
            // Both fields call the same check, so the button always reflects the current text of
            // both fields, whichever one changed.
            emailEt.setOnTextChangeListener {
                validateFields()
            }
            passwordEt.setOnTextChangeListener {
                validateFields()
            }
            confirmBt.setOnClickListener {
                // The token is taken from the navigation arguments at click time and passed as
                // authToken without change.
                viewModel.setNewPassword(
                    email = emailEt.text.toString(),
                    password = passwordEt.text.toString(),
                    authToken = args.credentialToken
                )
            }

            closeIv.setOnClickListener {
                // Leaves without calling the view model, so no password change is requested.
                findNavController().navigateUp()
            }
        }


    }

    /**
     * For example, password "abc12" (5 characters) keeps the button disabled, while "abc123" with
     * an email that passes isEmailValidEager enables it; only isEnabled changes here, not the text
     * colour.
     */
    private fun validateFields() {
        binding?.apply {
            val pass = passwordEt.text.toString()
            val login = emailEt.text.toString()
            confirmBt.isEnabled =
                pass.length >= 6 && AuthFieldsValidator.isEmailValidEager(login)
        }
    }

    private fun initObservers() {
        viewModel.observeSuccessSetPassword().observe(viewLifecycleOwner) {
            // A successful change pops back the same way the close icon does.
            findNavController().navigateUp()
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { errorInfo ->
            DialogBuilder.createRetryDialog(errorInfo.message, false).show(requireContext())
        }
        // The button is disabled while a request is loading. When loading ends, it is enabled
        // again without re-running validateFields.
        viewModel.observeLoading().observe(viewLifecycleOwner) { enableButton(!it) }
    }

    /**
     * Keeps the enabled flag and the text colour in step: colorAccent when enabled,
     * colorAccentTransparent when disabled.
     */
    private fun enableButton(enable: Boolean) {
        binding?.apply {
            confirmBt.isEnabled = enable
            if (enable)
                confirmBt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            else
                confirmBt.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccentTransparent
                    )
                )
        }
    }

    companion object {
        /**
         * The Intent targets AppActivity rather than this fragment; the extras name the
         * destination and carry its argument bundle.
         */
        fun createIntent(context: Context, credentialToken: String): Intent {
            val args = SetNewPassFragmentArgs(credentialToken)
            // Extras tell AppActivity to open this destination with the given arguments
            val extras = Bundle().apply {
                putBoolean("PUSH_NAVIGATION_KEY", true)
                // The args bundle holds the token under "credentialToken", which is the key that
                // fromBundle reads when the fragment starts.
                putParcelable("PUSH_BUNDLE_KEY", args.toBundle())
                putInt("PUSH_DESTINATION_KEY", R.id.setNewPassFragment)
            }
            return Intent(context, AppActivity::class.java).apply {
                putExtras(extras)
            }
        }
    }
}
