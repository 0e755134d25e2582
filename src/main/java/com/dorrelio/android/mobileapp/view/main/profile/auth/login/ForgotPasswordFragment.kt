/*
 * Lets a user request a password reset by email. The address field enables the submit button only
 * when its text fits an email pattern, and a click hands the address to
 * LoginViewModel.forgotPassword. Three LiveData streams from the same view model then drive the
 * outcome: success shows a dialog naming the submitted address whose button navigates back, an
 * error shows a non-cancellable retry dialog, and the loading flag toggles the progress bar and
 * locks the inputs. The view model comes from Koin, and onViewCreated wires the listeners before
 * the observers.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.login

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentForgotPasswordBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.base.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : CommonFragment<FragmentForgotPasswordBinding>() {

    private val viewModel: LoginViewModel by viewModel()
    /**
     * Assigned only in the button's click handler and read in handleSuccess, so the success dialog
     * names the address most recently submitted.
     */
    private lateinit var email: String

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding
        get() = FragmentForgotPasswordBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    private fun initView() {
        binding?.apply {
            forgotPassMailEt.setOnTextChangeListener {
                forgotPassBtn.isEnabled = Patterns.EMAIL_ADDRESS.matcher(it).matches()
            }
            forgotPassBtn.setOnClickListener {
                email = forgotPassMailEt.text.toString()
                viewModel.forgotPassword(email)
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
            // and are attached again for a new view.
            observeSuccessForgotPassword().observe(viewLifecycleOwner) {
                handleSuccess()
            }
            observeErrorMessage().observe(viewLifecycleOwner) {
                handleError(it)
            }
            observeLoading().observe(viewLifecycleOwner) {
                handleLoading(it)
            }
        }
    }

    private fun handleSuccess() {
        DialogBuilder.createGeneralDialog(getString(R.string.act_forgot_password_dialog_title),
            "${getString(R.string.act_forgot_password_dialog_description)} $email",
            getString(R.string.act_forgot_password_dialog_btn), true, action = {
                findNavController().navigateUp()
            }).show(requireContext())
    }

    private fun handleError(info: MessageInfo) {
        DialogBuilder.createRetryDialog(message = info.message, isCancellable = false)
            .show(requireContext())
    }

    private fun handleLoading(loading: Boolean) {
        binding?.apply {
            // While loading, the field and the button are disabled so no second request can be
            // sent until this one finishes.
            if (loading) {
                forgotPassPb.visible()
                forgotPassMailEt.isEnabled = false
                forgotPassBtn.isEnabled = false
            } else {
                forgotPassPb.gone()
                forgotPassMailEt.isEnabled = true
                forgotPassBtn.isEnabled = true
            }
        }
    }
}
