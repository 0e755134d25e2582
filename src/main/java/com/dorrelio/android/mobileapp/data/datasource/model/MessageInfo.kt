/*
 * Message text with two numeric codes, both defaulting to zero.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class MessageInfo(
        val message: String,
        val code: Int = 0,
        val apiCode: Int = 0
)
