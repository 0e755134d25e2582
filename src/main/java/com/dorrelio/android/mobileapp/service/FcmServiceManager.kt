/*
 * Gives FcmService access to the FCM token and the current navigation destination stored by
 * AuthRepository, and asks SocketChatManager whether a chat for a given ref is open.
 */
package com.dorrelio.android.mobileapp.service

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketChatManager

class FcmServiceManager(
    private val authRepository: AuthRepository,
    private val socketChatManager: SocketChatManager
) {

    fun getFcmToken(): String = authRepository.getFcmToken()

    fun saveFcmToken(token: String) {
        authRepository.saveFcmToken(token)
    }

    fun getCurrentDestinationId(): Int = authRepository.getCurrentDestination()

    fun isChatActivated(refNumber: String): Boolean = socketChatManager.isChatActivated(refNumber)
}
