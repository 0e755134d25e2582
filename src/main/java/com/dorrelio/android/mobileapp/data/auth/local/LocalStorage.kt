/*
 * Keeps the auth layer's data on the device, with tokens in SharedPreferencesStorage and the user
 * profile in RoomDbStorage. The same two instances are handed to BaseLocalStorage, database first.
 */
package com.dorrelio.android.mobileapp.data.auth.local

import com.dorrelio.android.mobileapp.data.datasource.local.BaseLocalStorage
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import com.dorrelio.android.mobileapp.data.datasource.model.Profile

import kotlinx.coroutines.flow.Flow

class LocalStorage(
    private val sharedPrefStorage: SharedPreferencesStorage,
    private val dbStorage: RoomDbStorage
): BaseLocalStorage(dbStorage, sharedPrefStorage) {

    /**
     * accessToken, fcmToken, deviceToken and profile are getters rather than stored fields, so
     * each read asks the backing storage again and reflects the latest save or clear.
     */
    val accessToken get() = sharedPrefStorage.accessToken
    fun saveAccessToken(token: String) = sharedPrefStorage.saveAccessToken(token)
    fun observeAuthState(): Flow<Boolean> = sharedPrefStorage.observeAuthState()
    fun clearAccessToken() = sharedPrefStorage.clearAccessToken()
    fun saveFcmToken(token: String) = sharedPrefStorage.saveFcmToken(token)

    val fcmToken: String get() = sharedPrefStorage.fcmToken
    val deviceToken: String get() = sharedPrefStorage.deviceToken

    fun saveProfile(data: Profile) = dbStorage.saveProfile(data)
    fun clearProfile() = dbStorage.clearProfile()
    val profile get() = dbStorage.getProfile()

}
