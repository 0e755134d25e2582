package com.dorrelio.android.mobileapp.view.main.profile.booking.details

/**
 * The value equals the constant's name. The sender and the listener of the day edit result must
 * both use this same key.
 */
const val RESULT_DAY_EDIT_KEY : String = "RESULT_DAY_EDIT_KEY"
