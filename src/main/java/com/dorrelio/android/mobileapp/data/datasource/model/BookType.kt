/*
 * Booking kinds held in BookData.bookType and parceled by constant name.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

enum class BookType {
    FREE_CONFIRMED,
    FREE_CONFIRMED_AND_GUARANTEED,
    PAID
}
