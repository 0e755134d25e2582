/*
 * Backs a login screen. Email and password callbacks feed an AuthFieldsValidator, and this view
 * model publishes an error state for each field and whether the login button is enabled. login()
 * first gets the Firebase messaging token and saves it through the repository. It then builds the
 * request from the validator's data plus that token, and reports either a one-shot success event
 * or an error message. forgotPassword follows the same pattern: loading on, then a result, then
 * loading off. firstLogin reads and writes a flag straight through shared preferences.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthViewModel
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.AuthFieldsValidator
import com.dorrelio.android.mobileapp.view.main.profile.auth.core.UserInputData.LocalState
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginViewModel(
    private val repositoryApi: AuthRepository,
    private val authFieldsValidator: AuthFieldsValidator,
    private val sharedPrefStorage: SharedPreferencesStorage
) : SocialAuthViewModel(repositoryApi) {

    /**
     * A null value in either error state means no error is shown for that field.
     */
    private val userEmailErrorState = MutableLiveData<LocalState>()
    private val userPasswordErrorState = MutableLiveData<LocalState>()
    private val loginButtonState = MutableLiveData<Boolean>()
    private val loginEventCommand = SingleLiveEvent<Unit>()
    private val forgotPassword = SingleLiveEvent<Unit>()

    fun observeEmailValidation(): LiveData<LocalState> = userEmailErrorState
    fun observePasswordValidation(): LiveData<LocalState> = userPasswordErrorState
    fun observeLoginButtonState(): MutableLiveData<Boolean> = loginButtonState
    fun observeSuccessLogin(): SingleLiveEvent<Unit> = loginEventCommand
    fun observeSuccessForgotPassword(): SingleLiveEvent<Unit> = forgotPassword

    /**
     * On each change, the input is stored first so the error callback and the button check both
     * see the new value. The validator decides whether to run the lambda that clears the email
     * error.
     */
    fun validateChangeEmail(userInput: String) = with(authFieldsValidator) {
        updateEmail(userInput)
        updateEmailErrorState { userEmailErrorState.value = null }
        updateSignUpButtonState()
    }

    /**
     * On focus change the error is set from the stored email. An invalid email gives
     * EMAIL_INVALID, and any other email clears the error.
     */
    fun validateFocusChangeEmail() = with(authFieldsValidator) {
        if (isEmailInvalid()) userEmailErrorState.value = LocalState.EMAIL_INVALID
        else userEmailErrorState.value = null
    }

    fun validateChangePassword(userInput: String) = with(authFieldsValidator) {
        updatePassword(userInput)
        updateLoginPasswordErrorState { userPasswordErrorState.value = null }
        updateSignUpButtonState()
    }

    /**
     * Same rule as for email: PASSWORD_INVALID when the stored password is invalid, null
     * otherwise.
     */
    fun validateFocusChangePassword() = with(authFieldsValidator) {
        if (isPasswordInvalid()) userPasswordErrorState.value = LocalState.PASSWORD_INVALID
        else userPasswordErrorState.value = null
    }

    fun login() {
        val TAG = LoginViewModel::class.java.simpleName
        backgroundScope.launch {

            // The token is saved before the request is built and is also passed into getLoginData,
            // so both use the same value.
            val token = getFcmToken() ?: ""
                repositoryApi.saveFcmToken(token)

            val loginData: LoginRequest = authFieldsValidator.getLoginData(token)
            // postValue is used because this coroutine runs on backgroundScope rather than through
            // a direct main-thread setter.
            loadingState.postValue(true)
            when (val data = repositoryApi.login(loginData)) {
                is DataResponse -> with(data) {
                    // On success the validator's stored input is cleared, then the profile is
                    // saved, loading is reset and the success event fires, in that order.
                    authFieldsValidator.clear()
                    debugLog(TAG, data.data.toString())
                    repositoryApi.saveProfile(data.data)
                    loadingState.postValue(false)
                    loginEventCommand.call(false)
                }
                is ErrorResponse -> {
                    debugLog(TAG, data.error.devMessage)
                    // On error only a message is posted and loading is reset. The success event
                    // does not fire and the entered input stays in the validator.
                    messageState.postValue(handleDefaultError(data))
                    loadingState.postValue(false)
                }
            }
        }
    }

    fun forgotPassword(email: String) {
        val TAG = LoginViewModel::class.java.simpleName
        backgroundScope.launch {
            loadingState.postValue(true)
            when (val data = repositoryApi.forgotPassword(email)) {
                is DataResponse -> with(data) {
                    debugLog(TAG, data.data.toString())
                    loadingState.postValue(false)
                    forgotPassword.call(false)
                }
                is ErrorResponse -> {
                    debugLog(TAG, data.error.devMessage)
                    messageState.postValue(handleDefaultError(data))
                    loadingState.postValue(false)
                }
            }
        }
    }

    // Resumes with an empty token when the Firebase task is not complete or fails.
    private suspend fun getFcmToken(): String? =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                try {
                    // Every branch, including the catch, resumes the continuation exactly once, so
                    // the suspended login coroutine always continues.
                    if (task.isComplete) {
                        val token = task.result.toString()
                        debugLog("RegistrationEmailViewModel", "Refreshed token received")
                        continuation.resume(token)
                    } else continuation.resume("")
                } catch (e: Exception) {
                    continuation.resume("")
                }

            }

        }

    private fun updateSignUpButtonState() {
        // Runs after every email or password change, so the button tracks isLoginInputValid() for
        // the current input.
        loginButtonState.value = authFieldsValidator.isLoginInputValid()
    }

    /**
     * Not cached here: each read and write goes through sharedPrefStorage.
     */
    var firstLogin: Boolean
        get() = sharedPrefStorage.getFirstLogin()
        set(isFirst) {
            sharedPrefStorage.setFirstLogin(isFirst)
        }
}
