/*
 * Groups the list of suggested options, a provider record and a persons count.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

data class TipInitInfo(
    val suggested: List<SuggestedGroup>,
    val provider: ProviderInfo,
    val persons: Int
)
