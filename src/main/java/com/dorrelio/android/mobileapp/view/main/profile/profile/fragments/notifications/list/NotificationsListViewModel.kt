/*
 * Fetches the inbox from AuthRepository in a coroutine and publishes the result through LiveData
 * that the notifications list fragment observes. Loading and error state come from
 * CommonViewModel's loadingState and messageState. Every update uses postValue, so it can be made
 * from whatever thread backgroundScope runs on. A successful response clears loading and then
 * posts the data, while an error response posts a message first and then clears loading.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.launch

class NotificationsListViewModel(private val repository: AuthRepository) : CommonViewModel() {

    private val notificationData = MutableLiveData<List<InboxEntity>>()
    fun observeNotificationData(): LiveData<List<InboxEntity>> = notificationData

    /**
     * Fetch notification data by repository
     */

    fun refresh() {
        getNotifications()
    }

    private fun getNotifications() {
        // Each call launches an independent coroutine and cancels no earlier one. When refreshes
        // overlap, such as a resume and a broadcast, whichever finishes last posts the visible
        // data.
        backgroundScope.launch {
            loadingState.postValue(true)

            when (val response = repository.getInbox()) {
                is DataResponse -> {
                    loadingState.postValue(false)
                    notificationData.postValue(response.data)
                }
                is ErrorResponse -> {
                    debugLog(NotificationsListViewModel::class.java.simpleName, response.error.devMessage)
                    // The converted MessageInfo is what the fragment shows in its retry dialog.
                    val info = handleDefaultError(response)
                    messageState.postValue(info)
                    loadingState.postValue(false)
                }
                else -> {}
            }
        }
    }
}
