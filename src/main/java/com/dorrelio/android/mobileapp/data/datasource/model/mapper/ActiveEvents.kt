/*
 * Wraps a list of ActiveEvent values as a single object.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

data class ActiveEvents(
    val events: List<ActiveEvent>
)
