/*
 * Bundles a provider's display data with its tours, reviews and an optional guide, as a
 * Parcelable.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A plain class, so equality is by reference; Parcelize writes every constructor property, so
 * Tour, ReviewsEntity and Guide must be types it can write.
 */
@Parcelize
class ProviderInfo (val name: String,
                    val logo: String,
                    val cover: String,
                    val verified: Boolean,
                    val tourTypes: List<String>,
                    val description: String,
                    val tours: List<Tour>,
                    val reviews: ReviewsEntity,
                    val guide: Guide?) : Parcelable
