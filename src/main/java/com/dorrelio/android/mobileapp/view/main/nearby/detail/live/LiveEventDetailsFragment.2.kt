package com.dorrelio.android.mobileapp.view.main.nearby.detail.live

/**
 * Being private, this code can only be compared against within this file.
 */
private const val RESERVATION_ERROR_NO_CUSTOMER = 1
