/*
 * Holds one payment entry as an immutable data class with field-based equality.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class Payment(val transactionId: Int, val tourName: String, val date: String, val time: String,
                   val sum: Double, val tourImage: String, val receiptAvailable: Boolean)
