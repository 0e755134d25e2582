/*
 * Mutable holder for the contact details entered while booking, defaulting to empty strings and
 * false flags; phoneValid is a separate stored flag, not derived from phone, so whoever edits
 * phone must keep it in step.
 */
package com.dorrelio.android.mobileapp.view.tour.booking.data

data class BookingFieldsData(
    var firstName: String = String(),
    var lastName: String = String(),
    var email: String = String(),
    var phone: String = String(),
    var pickUpLocation: String = String(),
    var phoneValid: Boolean = false,
    var isUpdate: Boolean = false
)
