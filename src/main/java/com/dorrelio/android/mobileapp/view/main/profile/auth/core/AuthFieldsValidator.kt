/*
 * Collects the user's sign-up and login fields into a UserInputData and tracks a valid or invalid
 * state for each field. Each update method stores a value, and the matching error-state method
 * recomputes that field's state from what is stored. The isXxxInputValid checks read only those
 * states, so a value changed without its error-state call keeps the old verdict. The stored values
 * are packed into a RegistrationRequest or LoginRequest together with the caller's FCM token.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.core

import android.util.Patterns
import com.dorrelio.android.mobileapp.data.datasource.model.LoginRequest
import com.dorrelio.android.mobileapp.data.datasource.model.RegistrationRequest

/**
 * By default it uses a fresh UserInputData in which every state starts at its INVALID value.
 */
class AuthFieldsValidator(private val inputData: UserInputData = UserInputData()) {
    companion object {
        /**
         * The whole string must match Patterns.EMAIL_ADDRESS. An empty or all-whitespace address
         * already fails the isNotEmpty check.
         */
        fun isEmailValidEager(email: String) = isNotEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        fun isNotEmpty(fieldToCheck: String?): Boolean {
            // Trims every char at or below space, not only blanks, so null, "" and "\t " all give
            // false. The == true turns a null result into false.
            return fieldToCheck?.trim { it <= ' ' }?.isNotEmpty() == true
        }
    }

    /**
     * Reads the stored fields as they are and does not consult the states.
     */
    fun getRegistrationData(fcmToken: String) = RegistrationRequest(inputData.userName, inputData.userEmail, inputData.userPassword, fcmToken)

    fun getLoginData(fcmToken: String) = LoginRequest(inputData.userEmail, inputData.userPassword, fcmToken)

    private fun prepareUserInput(userInput: String) = userInput.trim()

    fun updateName(inputData: String) {
        this.inputData.userName = prepareUserInput(inputData)
    }

    fun updateNameErrorState(block: () -> Unit) {
        val currentState = inputData.nameLocalState

        // The name is stored trimmed, so a name of " " is empty and NAME_INVALID.
        inputData.nameLocalState = if (inputData.userName.isNotEmpty()) UserInputData.LocalState.NAME_OK else UserInputData.LocalState.NAME_INVALID
        // The block runs whenever the previous state was NAME_INVALID, even if the name is still
        // invalid. Since states start INVALID, the first call always runs it.
        if (currentState == UserInputData.LocalState.NAME_INVALID) block()
    }

    fun updateEmail(inputData: String) {
        this.inputData.userEmail = prepareUserInput(inputData)
    }

    fun updateEmailErrorState(block: () -> Unit) {
        val currentState = inputData.emailLocalState

        inputData.emailLocalState = if (isEmailValidEager(inputData.userEmail)) UserInputData.LocalState.EMAIL_OK else UserInputData.LocalState.EMAIL_INVALID
        if (currentState == UserInputData.LocalState.EMAIL_INVALID) block()
    }

    fun updatePassword(inputData: String) {
        prepareUserInput(inputData)
        this.inputData.userPassword = inputData
    }

    fun updateConfirmPassword(inputData: String) {
        prepareUserInput(inputData)
        this.inputData.userConfirmPassword = inputData
    }

    fun updatePasswordErrorState(block: () -> Unit) {
        val currentState = inputData.passwordLocalState

        // The registration rule is non-blank, at least 6 chars, and equal to the confirmation.
        // "abc123"/"abc123" is OK, while "abc12" or "abc123"/"abc124" is INVALID. This check
        // shares passwordLocalState with the login check.
        inputData.passwordLocalState = if (inputData.userPassword.isNotBlank() && (inputData.userPassword.length >= 6) && (inputData.userPassword == inputData.userConfirmPassword)) UserInputData.LocalState.PASSWORD_OK else UserInputData.LocalState.PASSWORD_INVALID
        if (currentState == UserInputData.LocalState.PASSWORD_INVALID) block()
    }

    fun updateLoginPasswordErrorState(block: () -> Unit) {
        val currentState = inputData.passwordLocalState

        // The login rule drops the confirmation match, so "abc123" with an empty confirmation is
        // OK here but INVALID in updatePasswordErrorState.
        inputData.passwordLocalState = if (inputData.userPassword.isNotBlank() && (inputData.userPassword.length >= 6)) UserInputData.LocalState.PASSWORD_OK else UserInputData.LocalState.PASSWORD_INVALID
        if (currentState == UserInputData.LocalState.PASSWORD_INVALID) block()
    }

    fun updatePrivacyState(status: Boolean) {
        when (status) {
            true -> {
                inputData.privacyState = UserInputData.LocalState.PRIVACY_OK
            }
            false -> {
                inputData.privacyState = UserInputData.LocalState.PRIVACY_INVALID
            }
        }
    }

    fun isRegistrationInputValid(): Boolean {
        // All four states must be OK. The privacy state changes only through updatePrivacyState.
        return inputData.nameLocalState == UserInputData.LocalState.NAME_OK &&
                inputData.emailLocalState == UserInputData.LocalState.EMAIL_OK &&
                inputData.passwordLocalState == UserInputData.LocalState.PASSWORD_OK &&
                inputData.privacyState == UserInputData.LocalState.PRIVACY_OK
    }

    fun isLoginInputValid(): Boolean {
        // Name and privacy states are ignored for login.
        return inputData.emailLocalState == UserInputData.LocalState.EMAIL_OK &&
                inputData.passwordLocalState == UserInputData.LocalState.PASSWORD_OK
    }

    fun isNameInvalid() = inputData.nameLocalState == UserInputData.LocalState.NAME_INVALID
    fun isEmailInvalid() = inputData.emailLocalState == UserInputData.LocalState.EMAIL_INVALID
    fun isPasswordInvalid(): Boolean = inputData.passwordLocalState == UserInputData.LocalState.PASSWORD_INVALID

    /**
     * Empties the email and both passwords, then recomputes the password state, which becomes
     * PASSWORD_INVALID because the password is now empty. The name, its state, the email state and
     * the privacy state are kept.
     */
    fun clear() {
        inputData.userEmail = ""
        inputData.userPassword = ""
        inputData.userConfirmPassword = ""
        updateLoginPasswordErrorState {
            UserInputData.LocalState.NAME_INVALID
        }
        updatePasswordErrorState {
            UserInputData.LocalState.PASSWORD_INVALID
        }
    }
}
