/*
 * Callback that CalendarWeekAdapter fires when more weeks should be loaded.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter.calendar

interface OnMoreLoadListener {
    fun onMoreLoadListener()
}
