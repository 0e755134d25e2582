/*
 * Backs the profile screen by exposing auth state, the user's profile, the unread message count
 * and the sign-out and delete events as LiveData, all fed from AuthRepository. Each network call
 * runs in backgroundScope, posts loadingState true before and false after, and sends an
 * ErrorResponse to messageState through handleDefaultError. A successful profile response is both
 * saved in the repository and posted, so the stored copy and the screen match.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

class ProfileViewModel(private val authRepository: AuthRepository) : CommonViewModel() {

    /**
     * Set with value in checkAuthorization, but with postValue from the coroutines.
     */
    private val authState = MutableLiveData<Boolean>()
    private val userProfileData = MutableLiveData<Profile>()
    private val unreadMessageCount = MutableLiveData<Int>()
    private val successSignOut = SingleLiveEvent<Unit>()
    private val profileDelete = SingleLiveEvent<Unit>()

    fun observeAuthState(): LiveData<Boolean> = authState
    fun observeUserProfileData(): LiveData<Profile> = userProfileData
    fun observeUnreadMessageCount(): LiveData<Int> = unreadMessageCount
    fun observeSuccessSignOut(): LiveData<Unit> = successSignOut
    fun observeProfileDelete(): LiveData<Unit> = profileDelete

    /**
     * Shows the stored state at once; a logged-in user's profile and unread count are then
     * reloaded from the server.
     */
    fun checkAuthorization() {
        val authorized = authRepository.isUserAuthorized()
        // value rather than postValue, so observers see the stored state before this method
        // returns; as with any LiveData.setValue, this must run on the main thread.
        authState.value = authorized
        // A guest causes no network calls, and loading is never switched on.
        if (!authorized) return
        backgroundScope.launch {
            loadingState.postValue(true)
            when (val response = authRepository.getUserProfile()) {
                is DataResponse -> {
                    authRepository.saveProfile(response.data)
                    userProfileData.postValue(response.data)
                }
                is ErrorResponse -> messageState.postValue(handleDefaultError(response))
            }
            // The unread count is requested whatever the profile call returned; if this call
            // fails, the error is ignored and the last count stays.
            val count = authRepository.getUnreadMessagesCount()
            // A null count is shown as 0.
            if (count is DataResponse) unreadMessageCount.postValue((count.data.count ?: 0).toInt())
            loadingState.postValue(false)
        }
    }

    /**
     * The stored session is cleared whatever the server answers, so sign-out always succeeds.
     */
    fun signOut() {
        backgroundScope.launch {
            loadingState.postValue(true)
            authRepository.logout()
            // No result from logout is checked before authState turns false.
            authState.postValue(false)
            loadingState.postValue(false)
            successSignOut.call(false)
        }
    }

    fun deleteProfile() {
        backgroundScope.launch {
            loadingState.postValue(true)
            when (val response = authRepository.deleteProfile()) {
                is DataResponse -> {
                    // Only a successful deletion logs out locally; on an error the session and
                    // authState stay as they were.
                    authRepository.logout()
                    authState.postValue(false)
                    profileDelete.call(false)
                }
                is ErrorResponse -> messageState.postValue(handleDefaultError(response))
            }
            loadingState.postValue(false)
        }
    }

    /**
     * Sent as a Base64 JPEG; the server answers with the profile holding the new avatar URL.
     */
    fun updateImage(bitmap: Bitmap) {
        backgroundScope.launch {
            loadingState.postValue(true)
            // JPEG at quality 90, compressed in memory inside the coroutine.
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            when (val response = authRepository.updateImage(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))) {
                is DataResponse -> {
                    authRepository.saveProfile(response.data)
                    userProfileData.postValue(response.data)
                }
                is ErrorResponse -> messageState.postValue(handleDefaultError(response))
            }
            loadingState.postValue(false)
        }
    }
}
