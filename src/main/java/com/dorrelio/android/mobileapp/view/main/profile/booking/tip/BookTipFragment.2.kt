package com.dorrelio.android.mobileapp.view.main.profile.booking.tip

/**
 * This must differ from other request codes handled by the same host.
 */
const val LOAD_GOOGLE_PAYMENT_DATA_REQUEST = 101

const val RESULT_AMOUNT_KEY = "RESULT_AMOUNT_KEY"
const val RESULT_GROUP_KEY = "RESULT_GROUP_KEY"
