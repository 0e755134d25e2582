/*
 * Shared Parcelable tour contract in which isNew comes from score: "New" or "NEW" count as new,
 * because score is lowercased with Locale.ENGLISH so the device locale can't change the match.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import java.util.Locale

interface BaseTour : Parcelable {
    val id: Long
    val name: String
    val type: String
    val score: String
    var isFavorite: Boolean
    val providerName: String
    val providerId: Long
    val providerLogo: String
    val price: String
    val coordinates: String
    val reviewsCount: Int
    val pricing: Pricing?

    val isNew: Boolean
        get() = score.lowercase(Locale.ENGLISH) == "new"
}
