package com.dorrelio.android.mobileapp.view.tour.details.adapter

/**
 * One row of AdditionalInfoAdapter: a title and the description it opens.
 */
data class InfoItem(val title: String, val description: String)
