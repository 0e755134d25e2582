/*
 * Groups the email, new password and token sent for a password reset.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ResetPassRequest(val email: String, val password: String, val token: String)
