package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

/** The user object of the auth and profile responses; dateOfBirth is in epoch seconds. */
data class UserResponse(
    @SerializedName("user_id") val userId: Long?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("nation") val nation: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("date_of_birth") val dateOfBirth: Long?,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("social_types") val socialTypes: List<String>?
)
