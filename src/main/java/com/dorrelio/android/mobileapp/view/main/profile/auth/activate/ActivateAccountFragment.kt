/*
 * Shows a screen where the user sets a password to activate an account identified by a credential
 * token passed in as a navigation argument. Both text fields re-run a check on every change, and
 * the confirm button is enabled only when the password has at least 6 characters and matches the
 * confirmation. A click sends the password and token to SetPassViewModel. The fragment then reacts
 * to three LiveData streams: success navigates back, an error opens a retry dialog, and loading
 * disables and dims the button. The companion builds an Intent that opens AppActivity at this
 * destination with the token attached.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.activate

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
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragActivateAccountBinding
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateAccountFragment : CommonFragment<FragActivateAccountBinding>() {

    /**
     * CommonFragment uses this to create the binding; every view access below goes through
     * binding?.run, so a block is skipped when the binding is null.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragActivateAccountBinding =
        FragActivateAccountBinding::inflate

    private val viewModel: SetPassViewModel by viewModel()
    /**
     * Read lazily from the fragment's arguments, so a missing or null token throws
     * IllegalArgumentException (from fromBundle) on first access, at the confirm click.
     */
    private val args: ActivateAccountFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.run {
            passwordEt.setOnTextChangeListener { validateFields() }
            confirmPasswordEt.setOnTextChangeListener { validateFields() }
            // Only the first field is sent, because the button can only be enabled after
            // validateFields has already required both fields to be equal.
            confirmBt.setOnClickListener { viewModel.activateAndSetPassword(passwordEt.text.toString(), args.credentialToken) }
            closeIv.setOnClickListener { findNavController().navigateUp() }
        }
    }

    /**
     * For example, "abc12" is 5 characters, so the button stays disabled; "abc123" in both fields
     * enables it; "abc123" against "abc124" disables it again.
     */
    private fun validateFields() {
        binding?.run {
            val password = passwordEt.text.toString()
            val confirmPassword = confirmPasswordEt.text.toString()

            confirmBt.isEnabled = password.length >= 6 && password == confirmPassword
        }
    }

    private fun initObservers() {
        // The emitted value is ignored; any emission closes the screen.
        viewModel.observeSuccessSetPassword().observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            handleError(it)
        }
        // enableButton(!it) disables the button while loading is true and enables it when loading
        // is false, whatever the fields currently hold.
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            enableButton(!it)
        }
    }

    private fun handleError(errorMessage: MessageInfo) {
        // Retry dialog that back or an outside tap cannot dismiss.
        DialogBuilder
            .createRetryDialog(errorMessage.message, isCancellable = false)
            .show(requireContext())
    }

    /**
     * Sets the enabled state and text colour together, so a disabled button is shown in
     * colorAccentTransparent and an enabled one in colorAccent.
     */
    private fun enableButton(enable: Boolean) {
        binding?.run {
            confirmBt.isEnabled = enable
            if (enable) {
                confirmBt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
            } else {
                confirmBt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccentTransparent))
            }
        }
    }

    companion object {
        /**
         * The token is wrapped in the args bundle, which is nested under PUSH_BUNDLE_KEY with
         * R.id.activateAccountFragment as the destination and PUSH_NAVIGATION_KEY set to true.
         */
        fun createIntent(context: Context, credentialToken: String): Intent {
            val bundle = ActivateAccountFragmentArgs(credentialToken).toBundle()
            // Extras that make AppActivity navigate to this destination on start
            Bundle()
                .apply {
                    putBoolean("PUSH_NAVIGATION_KEY", true)
                    putParcelable("PUSH_BUNDLE_KEY", bundle)
                    putInt("PUSH_DESTINATION_KEY", R.id.activateAccountFragment)
                }
                .run {
                    return Intent(context, AppActivity::class.java).putExtras(this)
                }
        }
    }

}
