/*
 * Lists the supported languages, each paired with a display-name string resource and the code
 * compared against a Locale's language.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.localization

import android.content.Context
import androidx.annotation.StringRes
import com.dorrelio.android.mobileapp.R

/*
 * Purpose:     Application languages used for localization
 */

enum class AppLanguage(@StringRes val langResId: Int, val code: String) {

    ENGLISH(langResId = R.string.app_english, code = "en"),
    SPANISH(langResId = R.string.app_spanish, code = "es");

    companion object {
        /**
         * Names follow declaration order, so index 0 is English and index 1 is Spanish, the same
         * order as values().
         */
        fun getLangArray(context: Context) =
            Array(values().size) { i ->
                context.getString(values()[i].langResId)
            }
    }
}
