/*
 * Defines the shared integer constant 101, named as the request code for loading Google payment
 * data.
 */
package com.dorrelio.android.mobileapp.view.tour.booking

const val LOAD_GOOGLE_PAYMENT_DATA_REQUEST = 101
