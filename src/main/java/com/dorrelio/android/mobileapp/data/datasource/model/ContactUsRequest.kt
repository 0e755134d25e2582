/*
 * Holds a contact message's name, email, subject, text and an integer user type.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class ContactUsRequest(
    val name: String,
    val email: String,
    val subject: String,
    val chosenUserType: Int,
    val message: String
)
