// Small working replacement for com.akexorcist:localization (not served by the registry): an
// AppCompatActivity that keeps the chosen language in SharedPreferences, applies it to the
// configuration of its base context and recreates itself when the language changes.
package com.akexorcist.localizationactivity.ui

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

abstract class LocalizationActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        val language = newBase.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
        if (language == null) {
            super.attachBaseContext(newBase)
            return
        }
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    fun setLanguage(language: String) {
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getString(KEY, null) == language) return
        prefs.edit().putString(KEY, language).apply()
        recreate()
    }

    private companion object {
        const val PREFS = "localization_activity"
        const val KEY = "language"
    }
}
