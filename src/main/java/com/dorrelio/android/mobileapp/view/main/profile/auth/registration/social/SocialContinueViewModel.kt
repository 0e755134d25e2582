/*
 * Drives the social sign-in continuation. It holds the current VerificationMode as LiveData, can
 * request a verification code for the profile's email, and submits the user's input to
 * loginRegister in the form the current mode needs. Loading and message state come from
 * SocialAuthViewModel. A successful code request posts CODE, which changes what the next submit
 * sends.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthViewModel
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import kotlinx.coroutines.launch

class SocialContinueViewModel(
  private val repository: AuthRepository,
  mode: VerificationMode,
  private val socialProfile: SocialProfile
) : SocialAuthViewModel(repository) {
  private val verificationMode = MutableLiveData(mode)

  fun observeVerificationMode(): LiveData<VerificationMode> = verificationMode

  /**
   * postValue updates the mode asynchronously on the main thread, so a submit called straight
   * afterwards may still read the previous mode.
   */
  fun setMode(mode: VerificationMode) {
    verificationMode.postValue(mode)
  }

  fun sendVerificationCode() {
    backgroundScope.launch {
      loadingState.postValue(true)
      // A null email is sent as an empty string, and loading is cleared in both the success and
      // the error branch.
      when (val response = repository.sendVerificationCode(socialProfile.email ?: "")) {
        is DataResponse -> {
          loadingState.postValue(false)
          verificationMode.postValue(VerificationMode.CODE)
        }
        is ErrorResponse -> {
          loadingState.postValue(false)
          messageState.postValue(handleDefaultError(response))
        }
      }
    }
  }

  fun submit(inputValue: String) {
    // A null mode submits nothing.
    when(verificationMode.value) {
      null -> Unit
      VerificationMode.PASSWORD -> loginRegister(socialProfile, inputValue)
      VerificationMode.CODE -> loginRegister(socialProfile, null, inputValue)
      VerificationMode.EMAIL -> {
        // Writes the typed email into the shared socialProfile, so a later sendVerificationCode
        // call uses this address as well.
        socialProfile.email = inputValue
        loginRegister(socialProfile)
      }
    }
  }
}
