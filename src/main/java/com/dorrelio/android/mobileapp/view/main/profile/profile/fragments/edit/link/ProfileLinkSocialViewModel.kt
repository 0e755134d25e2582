/*
 * Keeps the list of linked social-network keys for the profile edit screen and mirrors the
 * server's link and unlink results into the locally stored profile. On creation it posts the
 * stored profile's list. linkSocial and revokeSocial each call the repository in the background
 * scope. On a DataResponse they copy the stored list, add or remove the key, save the profile and
 * post the new list. An ErrorResponse becomes a message through handleDefaultError, and the
 * loading flag is set true before each request and false after it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.edit.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.social.SocialType

import kotlinx.coroutines.launch

class ProfileLinkSocialViewModel(
    private val authRepository: AuthRepository
) : CommonViewModel() {

    /**
     * Starts as an empty list, so observers get a value before the init load posts the stored
     * profile's list.
     */
    private val socialNetworksLinked = MutableLiveData<List<String>>(mutableListOf())
    fun observeSocialNetworksLinked() = socialNetworksLinked as LiveData<List<String>>

    /**
     * One-shot event, posted only after a successful revoke, so the screen can react once rather
     * than on every re-observe.
     */
    private val unlinkSuccess = SingleLiveEvent<Unit>()
    fun observeUnlinkSuccess() = unlinkSuccess as LiveData<Unit>

    init {
        backgroundScope.launch {
            socialNetworksLinked.postValue(authRepository.getLocalProfile().socialNetworks)
        }
    }

    fun linkSocial(socialProfile: SocialProfile) {
        val socialNetworkApiStringKey = socialProfile.socialType.apiStringKey
        backgroundScope.launch {
            loadingState.postValue(true)
            val res = authRepository.linkSocial(socialProfile.token, socialNetworkApiStringKey)
            if (res is DataResponse) {
                val profile = authRepository.getLocalProfile()
                // Works on a copy of the stored list; the key is appended without checking, so a
                // key already present would appear twice.
                val socialNetworksList: MutableList<String> = profile.socialNetworks.toMutableList()
                socialNetworksList.add(socialNetworkApiStringKey)
                profile.socialNetworks = socialNetworksList
                // Saved before posting, so a later getLocalProfile call reads the same list the
                // observers received.
                authRepository.saveProfile(profile)
                socialNetworksLinked.postValue(profile.socialNetworks)
            } else if (res is ErrorResponse) {
                messageState.postValue(handleDefaultError(res))
            }
            // Runs after both branches, so the loading flag clears whatever the response; a
            // response of neither type only toggles loading.
            loadingState.postValue(false)
        }
    }

    fun revokeSocial(socialType: SocialType) {
        backgroundScope.launch {
            loadingState.postValue(true)
            val res = authRepository.revokeSocial(socialType.apiStringKey)
            if (res is DataResponse) {
                val profile = authRepository.getLocalProfile()
                val socialNetworksList: MutableList<String> = profile.socialNetworks.toMutableList()
                // Removes only the first matching entry; a key that is not in the list leaves it
                // unchanged, but the profile is still saved and the success event still fires.
                socialNetworksList.remove(socialType.apiStringKey)
                profile.socialNetworks = socialNetworksList
                authRepository.saveProfile(profile)
                socialNetworksLinked.postValue(profile.socialNetworks)
                unlinkSuccess.postValue(Unit)
            } else if (res is ErrorResponse) {
                messageState.postValue(handleDefaultError(res))
            }
            loadingState.postValue(false)
        }
    }
}
