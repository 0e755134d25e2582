/*
 * One event date with its language schedules; isLoaded defaults to false.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.mapper

import org.joda.time.DateTime

data class ActiveEvent (
    val date: DateTime,
    val languagesSchedule: List<LanguageSchedule>,
    val isLoaded: Boolean = false
)
