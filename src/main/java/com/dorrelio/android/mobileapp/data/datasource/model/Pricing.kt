/*
 * Pairs a type string with an untyped list; serializing needs serializable elements.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import java.io.Serializable

data class Pricing (val type: String,
                    val pricing: List<Any>) : Serializable
