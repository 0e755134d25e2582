/*
 * Holds the state of the profile editing screen. On creation it loads the nationality list and the
 * locally stored profile. The screen can then change gender, nationality and date of birth on the
 * held Profile, and the edited name and phone are sent to the auth repository. Observers read
 * everything through the three LiveData getters. The setters and the save do nothing until the
 * profile has loaded, because each one works on profile.value. A successful save fires
 * editSuccess, and a failure goes to messageState.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.NationalityEntity
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.custom.options.OptionsListBottomDialog

import kotlinx.coroutines.launch

class EditProfileViewModel(tourRepository: TourRepository,
                           private val authRepository: AuthRepository) : CommonViewModel() {
    private val profile = MutableLiveData<Profile>()
    private val nationalities = MutableLiveData<List<NationalityEntity>>()
    private val editSuccess = SingleLiveEvent<Unit>()

    /**
     * Both loads run in the background. postValue delivers the values to observers on the main
     * thread, with nationalities posted before the profile.
     */
    init {
        backgroundScope.launch {
            nationalities.postValue(tourRepository.getNationalities())
            profile.postValue(authRepository.getLocalProfile())
        }
    }

    fun observeNationality(): LiveData<List<NationalityEntity>> = nationalities

    fun observeProfile(): LiveData<Profile> = profile

    fun observeEditSuccess(): LiveData<Unit> = editSuccess

    /**
     * Unlike init, this reads the local profile on the calling thread. postValue still defers
     * delivery to the main thread.
     */
    fun refreshLocalProfile() {
        profile.postValue(authRepository.getLocalProfile())
    }

    fun editUserProfile(firstName: String, lastName: String, phone: String) {
        backgroundScope.launch {
            // If the profile has not loaded yet, nothing is saved and the loading state is left
            // alone. The new values are written into the held Profile instance itself, so they
            // stay there even when the update fails.
            profile.value?.let {
                it.firstName = firstName
                it.lastName = lastName
                it.phone = phone

                // loadingState brackets only the repository call. The when handles both result
                // types, so the flag is reset to false in either case.
                loadingState.postValue(true)
                when (val result = authRepository.updateUserData(it)) {
                    is DataResponse -> editSuccess.postValue(Unit)
                    is ErrorResponse -> messageState.postValue(handleDefaultError(result))
                }
                loadingState.postValue(false)
            }
        }
    }


    /**
     * Only the option's text is stored. Reposting the same, now changed instance notifies
     * observers of the new nationality.
     */
    fun setNationality(selectedOption: OptionsListBottomDialog.SelectedOption) {
        profile.value?.let {
            it.nation = selectedOption.text
            profile.postValue(it)
        }
    }

    fun setGender(gender: String) {
        profile.value?.let {
            it.gender = gender
            profile.postValue(it)
        }
    }

    /**
     * This makes the same in-place change and repost as the other setters. The value is stored as
     * given, with no conversion.
     */
    fun setDateOfBirth(dateOfBirth: Long) {
        profile.value?.let {
            it.dateOfBirth = dateOfBirth
            profile.postValue(it)
        }
    }
}
