/*
 * Holds a chat socket user parsed by Gson; every field may be null, and avatar is read from the
 * JSON key "logo".
 */
package com.dorrelio.android.mobileapp.data.datasource.network.socket.chat

import com.google.gson.annotations.SerializedName

data class SocketUser(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val avatar: String?
)
