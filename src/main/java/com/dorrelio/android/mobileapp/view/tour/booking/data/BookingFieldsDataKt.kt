/*
 * Decides whether booking form data is complete enough to submit.
 */
package com.dorrelio.android.mobileapp.view.tour.booking.data

import com.dorrelio.android.mobileapp.internal.isEmailValid

fun BookingFieldsData?.isAllFieldValid(): Boolean {
    if (this == null) return false
    // Null data fails; otherwise both names must be non-empty, email must pass isEmailValid, and
    // phone is judged only by the stored phoneValid flag, while pickUpLocation is never checked.
    return firstName.isNotEmpty() && lastName.isNotEmpty() && email.isEmailValid() && phoneValid
}
