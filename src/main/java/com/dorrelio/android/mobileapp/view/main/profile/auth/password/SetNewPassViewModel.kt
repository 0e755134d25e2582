/*
 * Builds a reset request from the email, new password and token, then sends it to the repository
 * on a background coroutine. The result is reported through the inherited loading and message
 * state, or through the success event. Loading is set to true first and set back to false on both
 * branches. Callers should observe observeSuccessSetPassword before calling setNewPassword.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.password

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ResetPassRequest
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class SetNewPassViewModel(private val repository: AuthRepository) : CommonViewModel() {

    private val setNewPassword = SingleLiveEvent<Unit>()

    fun observeSuccessSetPassword(): SingleLiveEvent<Unit> = setNewPassword

    fun setNewPassword(email: String, password: String, authToken: String) {
        backgroundScope.launch {
            // postValue is used because this coroutine runs on backgroundScope, which need not be
            // the main thread.
            loadingState.postValue(true)
            val request = ResetPassRequest(email, password, authToken)
            when (val result = repository.setNewPassword(request)) {
                is DataResponse -> {
                    debugLog("LoginViewModel", result.data.toString())
                    loadingState.postValue(false)
                    // Carries Unit because only the fact of success matters, not the repository's
                    // returned data.
                    setNewPassword.postValue(Unit)
                }
                is ErrorResponse -> {
                    debugLog("LoginViewModel", result.error.devMessage)
                    // handleDefaultError from CommonViewModel maps the repository error into the
                    // message that observers receive.
                    val errorInfo = handleDefaultError(result)
                    messageState.postValue(errorInfo)
                    loadingState.postValue(false)
                }
            }
        }
    }
}
