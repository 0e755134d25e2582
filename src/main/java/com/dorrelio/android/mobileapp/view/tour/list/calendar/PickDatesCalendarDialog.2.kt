package com.dorrelio.android.mobileapp.view.tour.list.calendar

/**
 * Sender and receiver of the picked-dates result must use this exact key.
 */
const val RESULT_DATES_KEY = "RESULT_DATES_KEY"
