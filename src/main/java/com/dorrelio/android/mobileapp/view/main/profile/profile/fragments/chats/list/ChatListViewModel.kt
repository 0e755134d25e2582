/*
 * Loads the chat list from AuthRepository on the inherited background scope and reports the
 * outcome through LiveData: the list on success, a user-facing message on failure, and a loading
 * flag around each request.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import kotlinx.coroutines.launch

class ChatListViewModel(
    private val repository: AuthRepository
) : CommonViewModel() {

    private val chatsData = MutableLiveData<List<Chat>>()
    fun observeChatsData(): LiveData<List<Chat>> = chatsData

    fun refresh() {
        getChats()
    }

    private fun getChats() {
        // Each call launches its own coroutine, and overlapping refreshes are neither merged nor
        // cancelled; postValue lets the updates be made from inside the background coroutine.
        backgroundScope.launch {
            loadingState.postValue(true)
            when (val result = repository.getChatsList()) {
                is DataResponse -> {
                    loadingState.postValue(false)
                    chatsData.postValue(result.data)
                }
                is ErrorResponse -> {
                    debugLog("ChatListViewModel", result.error.devMessage)
                    // The developer message is only logged, and the text shown comes from
                    // handleDefaultError; loading is cleared on this branch too, so the spinner
                    // stops.
                    val message = handleDefaultError(result)
                    messageState.postValue(message)
                    loadingState.postValue(false)
                }
            }
        }
    }
}
