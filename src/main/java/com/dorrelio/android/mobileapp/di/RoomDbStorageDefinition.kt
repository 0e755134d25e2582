/*
 * Builds a Koin definition that creates RoomDbStorage from the application's Android context.
 */
package com.dorrelio.android.mobileapp.di

import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal fun roomDbStorageDefinition(): Definition<RoomDbStorage> {
    return { RoomDbStorage(androidContext()) }
}
