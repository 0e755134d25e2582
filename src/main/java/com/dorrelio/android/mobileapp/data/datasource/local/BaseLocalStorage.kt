/*
 * Exposes the locale, the language and the current destination as properties that read and write
 * SharedPreferencesStorage on every access, so nothing is cached in this class. The language is
 * not stored itself but is recomputed from the stored locale on each read.
 */
package com.dorrelio.android.mobileapp.data.datasource.local

import com.dorrelio.android.mobileapp.data.datasource.local.localization.AppLanguage
import com.dorrelio.android.mobileapp.data.datasource.local.localization.LanguageProviderUtils
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import java.util.Locale

/*
 * Purpose:     Base class for local storage operations
 */
open class BaseLocalStorage(
    private val dbStorage: RoomDbStorage,
    private val sharedPrefStorage: SharedPreferencesStorage
) {

    /** Locale */
    var appLocale: Locale?
        get() = sharedPrefStorage.appLocale
        set(locale) {
            // Storing a new locale is what changes appLanguage later, because that getter derives
            // its value from this stored locale.
            sharedPrefStorage.appLocale = locale
        }

    /** Language derived from the stored locale */
    val appLanguage: AppLanguage
        get() = LanguageProviderUtils.getAppLanguage(sharedPrefStorage.appLocale)

    /** DESTINATION */
    var currentDestination: Int
        get() = sharedPrefStorage.currentDestination
        set(destination) {
            // The destination is kept only in preferences, so it is read back on every get.
            sharedPrefStorage.currentDestination = destination
        }
}
