/*
 * Runs a social login or registration on a coroutine in backgroundScope and turns the repository's
 * answer into a SocialAuthAction that observers read through observeAuthAction. A DataResponse
 * saves the returned profile and reports LOGIN. An ErrorResponse with apiCode 2 or 3 reports that
 * an e-mail, or a password or code, is needed, and any other error goes to messageState.
 * loginRegister can be called again with the same profile plus the requested password or code.
 */
package com.dorrelio.android.mobileapp.view.base.social

import androidx.lifecycle.LiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

/**
 * Logs in or registers with a profile from a social sign-in and reports the outcome as a
 * SocialAuthAction.
 */
abstract class SocialAuthViewModel(private val repository: AuthRepository) : CommonViewModel() {

    /**
     * Always filled with postValue, because it is only written from the coroutine below.
     */
    private val socialAuthAction = SingleLiveEvent<SocialAuthAction>()

    /**
     * Callers get read-only LiveData, so only this class posts outcomes.
     */
    fun observeAuthAction(): LiveData<SocialAuthAction> = socialAuthAction

    /**
     * A first attempt sends neither a password nor a code; both fall back to their null defaults.
     */
    fun socialAuth(socialProfile: SocialProfile) = loginRegister(socialProfile)

    /**
     * verificationPassword and verificationCode go to loginRegisterSocial unchanged.
     */
    fun loginRegister(
        socialProfile: SocialProfile,
        verificationPassword: String? = null,
        verificationCode: String? = null
    ) {
        backgroundScope.launch {
            // Loading is switched on before the request and switched off in both branches below,
            // before the outcome is posted.
            loadingState.postValue(true)
            when (val response = repository.loginRegisterSocial(socialProfile, verificationPassword, verificationCode)) {
                is DataResponse -> {
                    // The returned profile is saved before LOGIN is posted.
                    repository.saveProfile(response.data)
                    loadingState.postValue(false)
                    socialAuthAction.postValue(SocialAuthAction(SocialAuthType.LOGIN, socialProfile))
                }
                is ErrorResponse -> {
                    loadingState.postValue(false)
                    // API codes: 2 - e-mail required, 3 - password or code required
                    when (response.apiCode) {
                        // Example: apiCode 2 posts EMAIL_REQUIRED with the same socialProfile, so
                        // the caller can retry with it; codes other than 2 and 3 show a message
                        // instead.
                        2 -> socialAuthAction.postValue(SocialAuthAction(SocialAuthType.EMAIL_REQUIRED, socialProfile))
                        3 -> socialAuthAction.postValue(SocialAuthAction(SocialAuthType.PASSWORD_OR_CODE_REQUIRED, socialProfile))
                        else -> messageState.postValue(handleDefaultError(response))
                    }
                }
            }
        }
    }
}
