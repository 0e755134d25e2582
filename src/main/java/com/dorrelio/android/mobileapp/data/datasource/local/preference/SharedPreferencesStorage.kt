/*
 * Persists app settings and session values in one private SharedPreferences file and exposes them
 * as typed getters, setters and properties. The file is opened lazily on first use, and every
 * write goes through apply(), so the in-memory value changes at once and reaches disk later. The
 * access token also drives a StateFlow: saving or clearing it re-reads the stored token and
 * publishes whether one is present, and observeAuthState hands that flow to collectors.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SharedPreferencesStorage constructor(
    context: Context
) {

    private val preference: SharedPreferences by lazy {
        context.getSharedPreferences("search_shared_pref", Context.MODE_PRIVATE)
    }

    /**
     * Seeded from the stored token at construction, so a collector sees true right away if a token
     * is already saved. accessToken has no backing field, so reading it here only needs the lazy
     * preference declared above.
     */
    private val authState = MutableStateFlow<Boolean>(accessToken.isNotEmpty())

    fun saveFirstLaunchInfo() {
        preference.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
    }

    /**
     * Defaults to true until saveFirstLaunchInfo writes false; nothing in this class writes true
     * back.
     */
    fun getFirstLaunchInfo(): Boolean {
        return preference.getBoolean(KEY_FIRST_LAUNCH, true)
    }

    fun saveConfirmedBookTime(time: Long) {
        preference.edit().putLong(KEY_CONFIRMED_BOOK_TIME, time).apply()
    }

    fun getConfirmedBookTime(): Long {
        // Returns 0 when no time has been saved.
        return preference.getLong(KEY_CONFIRMED_BOOK_TIME, 0)
    }

    fun saveAccessToken(token: String) {
        preference.edit().putString(KEY_TOKEN, token).apply()
        // Must follow the write: apply() updates the in-memory map immediately, so handleAuthToken
        // reads the new token rather than the old one.
        handleAuthToken()
    }

    /**
     * Removes both the access token and the FCM token before publishing, so observers of
     * observeAuthState receive false.
     */
    fun clearAccessToken() {
        preference.edit().remove(KEY_TOKEN).apply()
        preference.edit().remove(KEY_FCM_TOKEN).apply()
        handleAuthToken()
    }

    private fun handleAuthToken() {
        // tryEmit on a MutableStateFlow never fails. StateFlow skips equal values, so saving a
        // second token while one is already stored does not notify collectors again.
        authState.tryEmit(accessToken.isNotEmpty())
    }

    /**
     * Returned as the read-only Flow type, so callers get no emit method on it.
     */
    fun observeAuthState(): Flow<Boolean> = authState

    /**
     * A null from getString becomes an empty string, so an absent token is tested with isEmpty(),
     * as handleAuthToken does.
     */
    val accessToken: String
        get() = preference.getString(KEY_TOKEN, "") ?: ""

    fun saveFcmToken(token: String) {
        preference.edit().putString(KEY_FCM_TOKEN, token).apply()
    }

    val fcmToken: String
        get() = preference.getString(KEY_FCM_TOKEN, "") ?: ""



    /**
     * Generated on first read: an empty stored value triggers a random UUID, which is written
     * back. Later reads return that same identifier until the preference file is cleared.
     */
    val deviceToken: String
        get() {
            var deviceToken = preference.getString(KEY_DEVICE_TOKEN, "") ?: ""
            if (deviceToken.isEmpty()) {
                deviceToken = UUID.randomUUID().toString()
                preference.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply()
            }
            return deviceToken
        }

    fun saveSelectedCurrencyCode(currencyCode: String) {
        preference.edit().putString(KEY_SELECTED_CURRENCY, currencyCode).apply()
    }

    fun getSelectedCurrencyCode(): String {
        // Falls back to DEFAULT_CURRENCY_CODE both when the key is missing and when getString
        // yields null.
        return preference.getString(KEY_SELECTED_CURRENCY, DEFAULT_CURRENCY_CODE) ?: DEFAULT_CURRENCY_CODE
    }


    fun setNewAppLaunch(){
        // Read-then-write increment: a stored 3 becomes 4, and a fresh install goes from the
        // default 0 to 1.
        val counter = getAppLaunchCounts() + 1
        preference.edit().putInt(KEY_LAUNCH_COUNTS, counter).apply()
    }

    fun getAppLaunchCounts(): Int{
        return preference.getInt(KEY_LAUNCH_COUNTS, 0)
    }

    fun clearAppLaunchCounts(){
        preference.edit().putInt(KEY_LAUNCH_COUNTS, 0).apply()
    }

    var appLocale: Locale?
        get() = getAppLocale(preference)
        set(locale) {
            // The Locale is stored as a Gson JSON string. The getter parses it back through the
            // companion getAppLocale, which returns null when nothing was stored.
            val localeStr = Gson().toJson(locale)
            preference.edit().putString(KEY_APP_LANGUAGE, localeStr).apply()
        }

    fun isShownNearbyInformation(): Boolean{
        return preference.getBoolean(KEY_SHOWN_NEARBY_INFORMATION, false)
    }

    fun setShownNearbyInformation(){
        preference.edit().putBoolean(KEY_SHOWN_NEARBY_INFORMATION, true).apply()
    }

    /**
     * Reads as 0 when no destination id has been stored.
     */
    var currentDestination: Int
        get() = preference.getInt(KEY_CURRENT_NAV_DESTINATION_ID, 0)
        set(destinationId) {
            preference.edit().putInt(KEY_CURRENT_NAV_DESTINATION_ID, destinationId).apply()
        }


    fun setFirstLogin(firstLogin: Boolean) {
        preference.edit().putBoolean(KEY_FIRST_LOGIN, firstLogin).apply()
    }

    fun getFirstLogin(): Boolean {
        return preference.getBoolean(KEY_FIRST_LOGIN, true)
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_FCM_TOKEN = "fmc_token"
        private const val KEY_DEVICE_TOKEN = "device_token"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_SELECTED_CURRENCY = "selected_currency"
        private const val KEY_LAUNCH_COUNTS = "RATE_US_LAUNCH"
        private const val KEY_APP_LANGUAGE = "APP_LOCALE"
        private const val KEY_SHOWN_NEARBY_INFORMATION = "KEY_SHOWN_NEARBY_INFORMATION"
        private const val KEY_CURRENT_NAV_DESTINATION_ID = "KEY_CURRENT_NAV_DESTINATION_ID"
        private const val KEY_FIRST_LOGIN = "KEY_FIRST_LOGIN"
        private const val KEY_CONFIRMED_BOOK_TIME = "confirmed_book_time"

        const val DEFAULT_CURRENCY_CODE = "EUR"


        /**
         * Opens the same file name as the instance does, so code holding only a Context reads the
         * locale that the appLocale setter stored.
         */
        fun getAppLocale(context: Context): Locale? {
            val preference = context.getSharedPreferences("search_shared_pref", Context.MODE_PRIVATE)
            return getAppLocale(preference)
        }

        private fun getAppLocale(preference: SharedPreferences): Locale? {
            val localeStr = preference.getString(KEY_APP_LANGUAGE, "") ?: ""
            // An absent key yields an empty string here, and that case returns null instead of
            // passing empty input to Gson.
            if (localeStr == "") return null
            return Gson().fromJson(localeStr, Locale::class.java)
        }
    }
}
