/*
 * Runs the edit-profile screen. Observers registered in onViewCreated fill the form from the view
 * model's profile, wire the nationality picker, navigate up on success, show a retry dialog on
 * errors and lock inputs while loading. Gender, nationality and birth date go to the view model as
 * soon as they change. Save sends only the name, last name and phone text. onResume asks the view
 * model to reload the local profile, so the form is refilled every time the screen comes back into
 * view.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.databinding.FragmentEditProfileBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.getNavigationResult
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.custom.options.OptionsListBottomDialog
import me.ibrahimsn.lib.PhoneNumberKit
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditProfileFragment : CommonFragment<FragmentEditProfileBinding>() {

    private val viewModel: EditProfileViewModel by viewModel()

    /**
     * Fixed pattern and US locale give the same day/month/year digits on every device; both
     * handleProfile and the date-picker callback format with it.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditProfileBinding
        get() = FragmentEditProfileBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from screens opened here, so the
        // observers below refill the form with the latest local data.
        viewModel.refreshLocalProfile()
    }

    private fun initViews() {
        binding?.apply {
            dateTv.setOnClickListener { showDatePicker() }
            genderRg.setOnCheckedChangeListener { _, i ->
                onGenderChecked(i)
            }
            saveBtn.setOnClickListener { onSaveClicked() }
            manageAccountBt.setOnClickListener { findNavController().safeNavigate(EditProfileFragmentDirections.actionEditProfileFragmentToProfileLinkSocialFragment()) }
            addAccountBt.setOnClickListener { findNavController().safeNavigate(EditProfileFragmentDirections.actionEditProfileFragmentToProfileLinkSocialFragment()) }
        }
    }

    private fun onGenderChecked(checkId: Int) {
        binding?.apply {
            // RadioGroup reports -1 when the check is cleared, as handleProfile does for an
            // unknown gender, so a cleared group never sends an empty gender.
            if (checkId != -1) {
                // The stored value is the localized resource text for the chosen button; any other
                // id yields an empty string.
                val gender = when (checkId) {
                    R.id.maleRbtn -> getString(R.string.frag_edit_profile)
                    R.id.femaleRbtn -> getString(R.string.frag_edit_profile_female)
                    R.id.otherRbtn -> getString(R.string.app_other)
                    else -> ""
                }
                viewModel.setGender(gender)
            }
        }
    }

    private fun initObservers() {

        // The key must match the one the options dialog sets its result under; the picked option
        // goes to the view model unchanged.
        getNavigationResult<OptionsListBottomDialog.SelectedOption>("RESULT_SELECTED_INDEX_KEY")?.observe(viewLifecycleOwner) { option ->
            viewModel.setNationality(option)
        }

        viewModel.observeProfile().observe(viewLifecycleOwner) { userData ->
            handleProfile(userData)
        }

        // Each new list re-binds the nationality click listener, so the picker always offers the
        // latest list.
        viewModel.observeNationality().observe(viewLifecycleOwner) { nationalityDto ->
            initNationalityPicker(nationalityDto)
        }

        // The emitted value is ignored; any success event simply leaves the screen.
        viewModel.observeEditSuccess().observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { it ->
            DialogBuilder.createRetryDialog(
                it.message,
                false
            ).show(requireContext())
        }
        viewModel.observeLoading().observe(viewLifecycleOwner) { loading ->
            handleLoading(loading)
        }

    }

    /**
     * Every emission overwrites all fields, so text typed but not saved is replaced, for example
     * by the refresh in onResume.
     */
    private fun handleProfile(userData: Profile) {
        binding?.apply {
            nameEt.setText(userData.firstName)
            lastNameEt.setText(userData.lastName)
            emailEt.setText(userData.email)
            nationalityTv.setText(userData.nation)
            phoneEt.setText(userData.phone)
            activity?.let {
                // A new kit is built for each profile. The number is parsed with "ua" as the
                // default region, and the input takes the parsed country code, or "ua" when
                // parsing gives none.
                val kit = PhoneNumberKit.Builder(it)
                    .setIconEnabled(true)
                    .excludeCountries(listOf("ru", "by"))
                    .build()
                val phoneResult = kit.parsePhoneNumber(userData.phone, "ua")
                phoneResult?.countryCode?.let { countryCode ->
                    kit.attachToInput(phoneIl, countryCode)
                } ?: kit.attachToInput(phoneIl, "ua")
            }
            // Date of birth is kept in seconds
            if (userData.dateOfBirth != 0L) {
                // Seconds are multiplied by 1000 for Date; for example 946684800 becomes
                // 946684800000 ms, shown as 01/01/2000 in UTC. A value of 0 counts as unset and
                // leaves the text as it is.
                dateTv.text = dateFormat.format(Date(userData.dateOfBirth * 1000))
            }
            if (userData.socialNetworks.isEmpty()) {
                addSocialLl.visible()
                manageSocialLl.gone()
            } else {
                addSocialLl.gone()
                manageSocialLl.visible()
                // Only the first linked network is shown, with its first letter capitalized:
                // "example" becomes "Example".
                socialTypeTv.text = userData.socialNetworks.first().replaceFirstChar { firstChar ->
                    if (firstChar.isLowerCase()) {
                        firstChar.titlecase(Locale.getDefault())
                    } else {
                        firstChar.toString()
                    }
                }
            }
            // Matches English or Spanish values in any case. A programmatic check also fires
            // onGenderChecked, which pushes the same gender back to the view model.
            when (userData.gender.lowercase(Locale.getDefault())) {
                "male", "hombre" -> genderRg.check(R.id.maleRbtn)
                "female", "mujer" -> genderRg.check(R.id.femaleRbtn)
                "other", "otro" -> genderRg.check(R.id.otherRbtn)
                else -> genderRg.clearCheck()
            }
        }
    }

    private fun initNationalityPicker(nationalityList: List<NationalityEntity>) {
        binding?.apply {
            nationalityTv?.setOnClickListener {
                val items = nationalityList.map { it.localizedNationality }.toTypedArray()
                val action = EditProfileFragmentDirections.actionGlobalOptionsListBottomDialog(items)
                findNavController().safeNavigate(action)
            }
        }
    }

    private fun showDatePicker() {
        val year: Int
        val month: Int
        val day: Int
        // The calendar starts at now and is shared with the callback. The picker therefore opens
        // on today's date, not on the stored birth date, and the picked date keeps the current
        // time of day.
        val calendar = Calendar.getInstance()
        calendar.also {
            year = it.get(Calendar.YEAR)
            month = it.get(Calendar.MONTH)
            day = it.get(Calendar.DAY_OF_MONTH)
        }
        DatePickerDialog(
            requireContext(),
            { _, y, m, d ->
                calendar.apply {
                    set(Calendar.YEAR, y)
                    set(Calendar.MONTH, m)
                    set(Calendar.DAY_OF_MONTH, d)
                    binding?.dateTv?.text = dateFormat.format(time)
                    // Dividing by 1000 stores seconds, the same unit handleProfile multiplies
                    // back.
                    viewModel.setDateOfBirth(timeInMillis / 1000)
                }
            },
            year,
            month,
            day
        ).also {
            // Calendar months are zero-based, so month 0 with day 1 is 1 January 1920. The max
            // date below rules out future dates.
            it.datePicker.minDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, 1920)
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }.timeInMillis
            it.datePicker.maxDate = Calendar.getInstance().timeInMillis
            it.show()
        }
    }

    /**
     * Only the three text fields are passed here, because gender, nationality and birth date were
     * already set on the view model when chosen.
     */
    private fun onSaveClicked() {
        binding?.let { binding ->
            viewModel.editUserProfile(
                binding.nameEt.text.toString(),
                binding.lastNameEt.text.toString(),
                binding.phoneEt.text.toString()
            )
        }
    }

    /**
     * Locks the inputs and shows the progress bar while a request runs, then unlocks them when
     * loading turns false.
     */
    private fun handleLoading(loading: Boolean) {
        binding?.apply {
            nameEt.isEnabled = !loading
            lastNameEt.isEnabled = !loading
            nationalityTv.isEnabled = !loading
            phoneEt.isEnabled = !loading
            genderRg.isClickable = !loading
            dateTv.isClickable = !loading
            progressPb.isVisible = loading
            saveBtn.isEnabled = !loading
        }
    }

}
