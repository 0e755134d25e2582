/*
 * Maps a locale to an AppLanguage, reading it from preferences when given a Context.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.localization

import android.content.Context
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import java.util.Locale

object LanguageProviderUtils {

    fun getAppLanguage(context: Context): AppLanguage {
        return getAppLanguage(SharedPreferencesStorage.getAppLocale(context))
    }

    /**
     * Only the code "es" gives SPANISH; null or any other language, such as "fr", gives ENGLISH.
     */
    fun getAppLanguage(locale: Locale?): AppLanguage =
        if (locale?.language == AppLanguage.SPANISH.code) AppLanguage.SPANISH else AppLanguage.ENGLISH
}
