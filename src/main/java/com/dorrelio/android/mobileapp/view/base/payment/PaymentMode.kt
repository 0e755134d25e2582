package com.dorrelio.android.mobileapp.view.base.payment

/**
 * PAID (a booking): a method chosen in Google Pay is charged at once. FREE (a tip, any amount):
 * the chosen method is only selected, and the screen completes the payment later.
 */
enum class PaymentMode {
    PAID,
    FREE
}
