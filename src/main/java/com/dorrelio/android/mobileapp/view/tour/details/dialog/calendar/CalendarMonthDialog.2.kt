package com.dorrelio.android.mobileapp.view.tour.details.dialog.calendar

/**
 * Senders and readers of this result should both use this constant, so the string cannot drift
 * between them.
 */
const val RESULT_DAY_KEY = "RESULT_DAY_KEY"
