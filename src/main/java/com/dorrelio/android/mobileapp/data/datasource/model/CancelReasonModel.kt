/*
 * One cancellation reason: an Int id with a title and message.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class CancelReasonModel(
    val id: Int,
    val title: String,
    val message: String
)
