/*
 * A contact form screen with name, email, subject and reason fields. Send first runs every field's
 * validator, and only then passes the four texts to the view model. The observers fill in name and
 * email from the profile, go to the thank-you screen on success, show a retry dialog on error, and
 * lock the send button while a request is running. Each access to the nullable binding goes
 * through binding?.let, so nothing runs once the view is gone.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.databinding.FragmentContactUsBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.rengwuxian.materialedittext.validation.METValidator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment: CommonFragment<FragmentContactUsBinding>() {
    /**
     * The view model comes from Koin, bound to this fragment.
     */
    private val viewModel: ContactUsViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactUsBinding
        get() = FragmentContactUsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding?.let { b ->
            b.nameEt.isAutoValidate = true
            // With auto-validate on, MaterialEditText checks each field as the user types, as well
            // as on send.
            b.emailEt.isAutoValidate = true
            b.subjectEt.isAutoValidate = true
            b.reasonEt.isAutoValidate = true
            // A send with any invalid field makes no request; the failing fields show their own
            // error messages instead.
            b.sendBt.setOnClickListener {
                if (validateFields()) {
                    viewModel.sendContactUs(
                        b.nameEt.text.toString(),
                        b.emailEt.text.toString(),
                        b.subjectEt.text.toString(),
                        b.reasonEt.text.toString()
                    )
                }
            }
            setValidators()
        }
    }

    private fun initObservers() {
        // Each new profile value overwrites the name and email fields, including anything the user
        // has already typed there.
        viewModel.observeProfile().observe(viewLifecycleOwner) {
            handleProfile(it)
        }
        viewModel.observeContactUsResult().observe(viewLifecycleOwner) {
            // A false result is ignored. The analytics event is logged only while a context is
            // attached, but navigation happens either way.
            if (it) {
                context?.let { c -> AnalyticsManager.contactForm(c) }
                findNavController().safeNavigate(
                    ContactUsFragmentDirections.actionContactUsFragmentToContactUsThankYouScreenFragment()
                )
            }
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) {
            // Shows the error's message in a dialog from the shared builder.
            DialogBuilder.createRetryDialog(it.message, false).show(requireContext())
        }
        // Turning off the button while loading stops a second send of the same form until the
        // request ends.
        viewModel.observeLoading().observe(viewLifecycleOwner) {
            binding?.let { b->
                if (it) {
                    b.progressPb.visible()
                    b.sendBt.isEnabled = false
                } else {
                    b.progressPb.gone()
                    b.sendBt.isEnabled = true
                }
            }
        }
    }

    private fun handleProfile(profile: Profile) {
        binding?.let { b ->
            b.nameEt.setText(profile.fullName())
            b.emailEt.setText(profile.email)
        }
    }

    /**
     * Kotlin's Boolean.and does not short-circuit, so all four validators run and every bad field
     * shows its error at once. The result is false when there is no binding.
     */
    private fun validateFields(): Boolean {
        return binding?.let { binding ->
            binding.nameEt.validate()
                .and(binding.emailEt.validate())
                .and(binding.subjectEt.validate())
                .and(binding.reasonEt.validate())
        } ?: false
    }

    private fun setValidators() {
        binding?.let { binding ->
            binding.nameEt.addValidator(
                EmptinessValidator(
                    getString(R.string.app_field_is_required),
                    binding.nameEt
                )
            )
            binding.emailEt.addValidator(object :
                METValidator(getString(R.string.app_email_not_valid)) {
                override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
                    return if (isEmpty) {
                        errorMessage = getString(R.string.app_field_is_required)
                        false
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                        errorMessage = getString(R.string.app_email_not_valid)
                        false
                    } else {
                        true
                    }
                }
            })
            // Subject and reason use the same required-field check and message as name.
            binding.subjectEt.addValidator(
                EmptinessValidator(
                    getString(R.string.app_field_is_required),
                    binding.subjectEt
                )
            )
            binding.reasonEt.addValidator(
                EmptinessValidator(
                    getString(R.string.app_field_is_required),
                    binding.reasonEt
                )
            )
        }
    }
}
