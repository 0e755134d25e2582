/*
 * A mutable holder for the raw auth form fields and their per-field verdicts, with every verdict
 * starting at its INVALID value.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.core

data class UserInputData(
    var userEmail: String = "",
    var userPassword: String = "",
    var userConfirmPassword: String = "",
    var userName: String = "",

    var nameLocalState: LocalState = LocalState.NAME_INVALID,
    var emailLocalState: LocalState = LocalState.EMAIL_INVALID,
    var passwordLocalState: LocalState = LocalState.PASSWORD_INVALID,
    var privacyState: LocalState = LocalState.PRIVACY_INVALID
) {

    /**
     * Each field uses only its own pair of values, such as EMAIL_INVALID and EMAIL_OK.
     */
    enum class LocalState {
        EMAIL_INVALID,
        EMAIL_OK,
        PASSWORD_INVALID,
        PASSWORD_OK,
        NAME_INVALID,
        NAME_OK,
        PRIVACY_INVALID,
        PRIVACY_OK
    }
}
