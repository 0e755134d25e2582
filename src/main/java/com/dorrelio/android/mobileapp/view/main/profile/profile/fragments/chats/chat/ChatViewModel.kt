/*
 * Backs a single chat screen by loading its message history from the repository, sending and
 * fetching individual messages, and relaying live socket events to the UI. Every repository call
 * runs in backgroundScope and publishes through postValue, so results reach observers
 * asynchronously. A successful history load records the booking id that sendMessage needs and
 * opens the socket connection with this view model as its event listener. Incoming socket messages
 * and typing events come back through the EventListener callbacks and feed the same LiveData
 * streams that locally sent messages use.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.Profile
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketUser
import com.dorrelio.android.mobileapp.internal.debugLog
import com.dorrelio.android.mobileapp.view.base.CommonViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatViewModel(
    private val repository: AuthRepository,
    private val socketChatManager: SocketChatManager,
    private val refNumber: String
) : CommonViewModel(), SocketChatManager.EventListener {

    private val messagesData = MutableLiveData<ChatMessages>()
    private val messageSent = MutableLiveData<Boolean>()
    private val onNewMessage = MutableLiveData<Message>()
    private val onTyping = MutableLiveData<SocketUser?>()

    /**
     * Stays 0 until the first successful updateMessages, and sendMessage passes whatever value is
     * current at the time it runs.
     */
    private var bookingId: Long = 0L
    private var typingJob: Job? = null
    /**
     * Filled by init, but that load runs concurrently with any early updateMessages call, which is
     * why updateMessages falls back to fetching it itself.
     */
    private var user: Profile? = null

    fun observeMessageData(): LiveData<ChatMessages> = messagesData
    fun observeMessageSent(): LiveData<Boolean> = messageSent
    fun observeNewMessage(): LiveData<Message> = onNewMessage
    fun observeTyping(): LiveData<SocketUser?> = onTyping

    init {
        backgroundScope.launch {
            user = repository.getLocalProfile()
        }
    }

    fun reInit() {
        updateMessages()
    }

    fun updateMessages() {
        backgroundScope.launch {
            loadingState.postValue(true)
            val messages = repository.getMessagesList(refNumber)
            when (messages) {
                is DataResponse -> {
                    messages.data.also {
                        bookingId = it.bookingId
                        loadingState.postValue(false)
                        messagesData.postValue(it)

                        // Covers the case where the init coroutine has not finished yet, so the
                        // socket still gets a user id on the first load.
                        if (user == null) {
                            user = repository.getLocalProfile()
                        }
                        user?.let { user ->
                            if (!socketChatManager.isConnected) {
                                socketChatManager.initAndConnect(user.userId, it.authToken, refNumber, this@ChatViewModel)
                            }
                        }
                    }
                }
                is ErrorResponse -> {
                    debugLog("ChatViewModel", messages.error.devMessage)
                    messageState.postValue(handleDefaultError(messages))
                    loadingState.postValue(false)
                }
            }

        }
    }

    fun getMessage(messageId: Long) {
        backgroundScope.launch {
            val message = repository.getMessage(messageId)
            when (message) {
                is DataResponse -> {
                    // A fetched message is reported like a sent one, so observers of messageSent
                    // react to both paths.
                    messageSent.postValue(true)
                    onNewMessage.postValue(message.data)
                }
                is ErrorResponse -> {
                    debugLog("ChatViewModel", message.error.devMessage)
                    messageState.postValue(handleDefaultError(message))
                }
            }
        }
    }

    fun sendMessage(messageText: String) {
        backgroundScope.launch {
            loadingState.postValue(true)
            val response = repository.sendMessage(messageText, bookingId)
            when (response) {
                is DataResponse -> {
                    response.data.also {
                        loadingState.postValue(false)
                        messageSent.postValue(true)
                        // The response is a pair: the second element is shown locally at once, and
                        // only the first element is handed to the socket.
                        onNewMessage.postValue(it.second)
                        socketChatManager.sendMessage(it.first)
                    }
                }
                is ErrorResponse -> {
                    debugLog("ChatViewModel", response.error.devMessage)
                    messageState.postValue(handleDefaultError(response))
                    loadingState.postValue(false)
                }
            }
        }
    }

    fun typing() {
        socketChatManager.typing()
    }

    fun disconnect() {
        // Leaving the chat is requested before the connection is closed, so the leave call still
        // has an open socket to go out on.
        socketChatManager.leave()
        socketChatManager.disconnect()
    }

    override fun onNewMessage(message: Message) {
        onNewMessage.postValue(message)
    }

    override fun onTyping(typingUser: SocketUser) {
        onTyping.postValue(typingUser)
        // Cancelling the pending timer restarts the countdown on every event; for example, events
        // at 0 s and 2 s clear the indicator at 5 s rather than 3 s.
        typingJob?.cancel()
        // Clear the typing indicator unless another typing event arrives within 3 seconds
        typingJob = backgroundScope.launch {
            delay(3000)
            onTyping.postValue(null)
        }
    }

    override fun onApiErrorDisconnect() {
    }
}
