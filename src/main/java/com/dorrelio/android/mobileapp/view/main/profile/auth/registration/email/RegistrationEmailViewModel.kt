/*
 * Backs the email registration form. Each text change is stored in AuthFieldsValidator, each loss
 * of focus decides whether that field shows an error, and the sign-up button state is recomputed
 * after every input change. Per-field errors and the button flag are exposed as LiveData, and a
 * successful sign-up is signalled once through a SingleLiveEvent. registration() reads the input
 * the validator has collected, so the change methods must have been called first. It then fetches
 * a Firebase messaging token, calls the repository and saves the returned profile.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.AuthFieldsValidator
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.UserInputData.LocalState
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RegistrationEmailViewModel(
  private val repositoryApi: AuthRepository,
  private val authFieldsValidator: AuthFieldsValidator
) : CommonViewModel() {

  private val userNameErrorState = MutableLiveData<LocalState?>()
  private val userEmailErrorState = MutableLiveData<LocalState?>()
  private val userPasswordErrorState = MutableLiveData<LocalState?>()
  private val signUpButtonState = MutableLiveData<Boolean>()
  private val signUpEventCommand = SingleLiveEvent<Unit>()

  /*
   * Validation Live Data
   * */
  fun observeNameValidation(): LiveData<LocalState?> = userNameErrorState
  fun observeEmailValidation(): LiveData<LocalState?> = userEmailErrorState
  fun observePasswordValidation(): LiveData<LocalState?> = userPasswordErrorState
  fun observeSignUpButtonState() = signUpButtonState
  fun observeSuccessSignUp() = signUpEventCommand

  /*
   * Validation For Text Changes
   * */
  fun validateChangeName(userInput: String) {
    authFieldsValidator.updateName(userInput)

    // While the user types, an error is only ever cleared, through the callback the validator
    // invokes. Showing an error is left to the focus-change method.
    authFieldsValidator.updateNameErrorState { userNameErrorState.value = null }
    updateSignUpButtonState()
  }

  fun validateFocusChangeName() {
    // On loss of focus the error is set or removed from the currently stored name, so it reflects
    // the latest validateChangeName input.
    if (authFieldsValidator.isNameInvalid()) {
      userNameErrorState.value = LocalState.NAME_INVALID
    } else {
      userNameErrorState.value = null
    }
  }

  fun validateChangeEmail(userInput: String) {
    authFieldsValidator.updateEmail(userInput)

    authFieldsValidator.updateEmailErrorState { userEmailErrorState.value = null }
    updateSignUpButtonState()
  }

  fun validateFocusChangeEmail() {
    if (authFieldsValidator.isEmailInvalid()) {
      userEmailErrorState.value = LocalState.EMAIL_INVALID
    } else {
      userEmailErrorState.value = null
    }
  }

  fun validateChangePassword(userInput: String) {
    authFieldsValidator.updatePassword(userInput)

    authFieldsValidator.updatePasswordErrorState { userPasswordErrorState.value = null }
    updateSignUpButtonState()
  }

  fun validateFocusChangePassword() {
    if (authFieldsValidator.isPasswordInvalid()) {
      userPasswordErrorState.value = LocalState.PASSWORD_INVALID
    } else {
      userPasswordErrorState.value = null
    }
  }

  fun validateChangeConfirmPassword(userInput: String) {
    authFieldsValidator.updateConfirmPassword(userInput)

    // Confirm password shares userPasswordErrorState and updatePasswordErrorState with the
    // password field, so a single observer shows the errors for both fields.
    authFieldsValidator.updatePasswordErrorState { userPasswordErrorState.value = null }
    updateSignUpButtonState()
  }

  fun validateFocusChangeConfirmPassword() {
    if (authFieldsValidator.isPasswordInvalid()) {
      userPasswordErrorState.value = LocalState.PASSWORD_INVALID
    } else {
      userPasswordErrorState.value = null
    }
  }

  fun validateChangePrivacyStatus(checked: Boolean) {
    authFieldsValidator.updatePrivacyState(checked)

    updateSignUpButtonState()
  }

  /*
   * Implements networking user`s registration logic
   * */
  fun registration() {
    backgroundScope.launch {
      // The token fetch finishes before loadingState turns true, so the wait for Firebase is not
      // shown as loading. A failed fetch gives an empty string, which is still saved and sent.
      val fcmToken = getFcmToken() ?: ""
      repositoryApi.saveFcmToken(fcmToken)

      val registrationData = authFieldsValidator.getRegistrationData(fcmToken)

      loadingState.postValue(true)

      when (val response = repositoryApi.registration(registrationData)) {
        is DataResponse -> {
          debugLog(RegistrationEmailViewModel::class.java.simpleName, response.data.toString())
          // The profile is saved before loading ends and before the success event fires.
          repositoryApi.saveProfile(response.data)
          loadingState.postValue(false)
          signUpEventCommand.call(false)
        }
        is ErrorResponse -> {
          debugLog(RegistrationEmailViewModel::class.java.simpleName, response.error.devMessage)

          // On error no success event is sent. The message from handleDefaultError and the cleared
          // loading flag are the only output.
          messageState.postValue(handleDefaultError(response))
          loadingState.postValue(false)
        }
      }
    }
  }

  /**
   * Wraps the callback-based Task in a suspend call that resumes once, with the token on success
   * or an empty string on failure.
   */
  private suspend fun getFcmToken() = suspendCoroutine { continuation ->
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
      when (task.isSuccessful) {
        true -> {
          val fcmToken = task.result.toString()
          debugLog(RegistrationEmailViewModel::class.java.simpleName, "Refreshed token")
          continuation.resume(fcmToken)
        }
        false -> continuation.resume("")
      }
    }
  }

  /**
   * Uses setValue, so, like the other validate methods that assign LiveData values directly, this
   * must run on the main thread.
   */
  private fun updateSignUpButtonState() = signUpButtonState
      .setValue(authFieldsValidator.isRegistrationInputValid())
}
