/*
 * Holds the details of one booking as read-only values plus an optional tips block, and copyWith
 * builds a new instance with changed scheduling and party-size fields while the original stays
 * unchanged.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

/**
 * Only tips is nullable, so every other field must be given a non-null value.
 */
data class BookingDetailsInfo(
    val conversationAvailable: Boolean,
    val bookingRef: String,
    val bookingId: Long,
    val tourName: String,
    val providerName: String,
    val tourDate: String,
    val tourTime: String,
    val tourLanguage: String,
    val numberOfGuests: Int,
    val numberOfChildren: Int,
    val providerId: Long,
    val cancelHash: String,
    val tourMeetingPoint: String,
    val onArrival: String,
    val includes: List<String>,
    val tourImage: String,
    val tourNotes: String,
    val tourCoordinates: String,
    val bookingStatus: Int,
    val totalCost: String,
    val paid: String,
    val leftToPay: String,
    val tipAvailable: Boolean,
    val blockCancelByTime: Boolean,
    val tips: BookingTips?,
    val isBookingChangeAllowed: Boolean
){
    // Returns a copy with the selected date, time, language and party size
    fun copyWith(
        selectedDate: String,
        selectedTime: String,
        selectedLanguage: String,
        selectedPersons: Int,
        selectedChildren: Int,
    ): BookingDetailsInfo {
        // The data class copy carries over every field not named here, such as bookingRef,
        // cancelHash, totalCost and tips; for example, selectedPersons 3 and selectedChildren 1
        // set numberOfGuests to 3 and numberOfChildren to 1.
        return this.copy(
            tourDate = selectedDate,
            tourTime = selectedTime,
            tourLanguage = selectedLanguage,
            numberOfGuests = selectedPersons,
            numberOfChildren = selectedChildren
        )
    }
}
