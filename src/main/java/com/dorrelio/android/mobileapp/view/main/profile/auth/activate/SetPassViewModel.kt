/*
 * Activates an account with a token and then sets its password, reporting progress and errors
 * through the base view model's loading and message states. activateAndSetPassword runs in
 * backgroundScope. On a DataResponse it saves the returned profile and goes on to setPassword,
 * while on an ErrorResponse it posts the handled error and stops. setNewPassword fires only after
 * both calls return a DataResponse, and each branch ends by turning loading off.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.activate

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.ActivateRequest
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ResetPassRequest
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class SetPassViewModel(private val repositoryApi: AuthRepository) : CommonViewModel() {

    /**
     * Signals one completed activation plus password set, with no payload.
     */
    private val setNewPassword = SingleLiveEvent<Unit>()

    fun observeSuccessSetPassword() = setNewPassword

    fun activateAndSetPassword(password: String, authToken: String) {
        backgroundScope.launch {
            // Loading is switched on once here and switched off by whichever branch ends the flow,
            // in this method or in setPassword.
            loadingState.postValue(true)

            val activateReq = ActivateRequest(authToken)
            when (val response = repositoryApi.activateAccount(activateReq)) {
                is DataResponse -> {
                    debugLog("LoginViewModel", response.data.toString())
                    // The profile is saved before the password step, so it stays saved even if
                    // that step fails.
                    repositoryApi.saveProfile(response.data)
                    // The email comes from the activation response, not from user input.
                    setPassword(response.data.email, password, authToken)
                }
                is ErrorResponse -> {
                    debugLog("LoginViewModel", response.error.devMessage)
                    messageState.postValue(handleDefaultError(response))
                    loadingState.postValue(false)
                }
            }
        }
    }

    private fun setPassword(email: String, password: String, token: String) {
        val resetPassReq = ResetPassRequest(email, password, token)
        when (val response = repositoryApi.setPassword(resetPassReq.password)) {
            is DataResponse -> {
                debugLog("LoginViewModel", response.data.toString())
                loadingState.postValue(false)
                setNewPassword.postValue(Unit)
            }
            is ErrorResponse -> {
                debugLog("LoginViewModel", response.error.devMessage)
                messageState.postValue(handleDefaultError(response))
                loadingState.postValue(false)
            }
        }
    }
}
