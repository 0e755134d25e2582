// Small working replacement for me.ibrahimsn:phonenumberkit (not served by the registry); the phone
// work is handed to com.googlecode.libphonenumber. attachToInput keeps the field and its country
// and starts an empty field with the country's "+code"; isValid checks the field's number. There
// is no country picker or flag icon: setIconEnabled and excludeCountries are accepted and unused.
package me.ibrahimsn.lib

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class PhoneNumberKit private constructor() {

    private val util = PhoneNumberUtil.getInstance()
    private var input: TextInputLayout? = null
    private var region = "UA"

    fun attachToInput(input: TextInputLayout, countryIso: String) {
        val editText = input.editText
        val oldPrefix = "+" + util.getCountryCodeForRegion(region)
        val sameInput = this.input === input
        region = countryIso.uppercase()
        this.input = input
        val text = editText?.text?.toString().orEmpty()
        if (text.isEmpty() || (sameInput && text == oldPrefix)) {
            editText?.setText("+" + util.getCountryCodeForRegion(region))
        }
    }

    fun attachToInput(input: TextInputLayout, countryCode: Int) =
        attachToInput(input, util.getRegionCodeForCountryCode(countryCode))

    fun parsePhoneNumber(number: String, defaultRegion: String): Phonenumber.PhoneNumber? = try {
        util.parse(number, defaultRegion.uppercase())
    } catch (e: NumberParseException) {
        null
    }

    fun formatPhoneNumber(number: String, defaultRegion: String): String? =
        parsePhoneNumber(number, defaultRegion)?.let {
            util.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }

    fun isValid(): Boolean {
        val number = input?.editText?.text?.toString() ?: return false
        return parsePhoneNumber(number, region)?.let { util.isValidNumber(it) } ?: false
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        fun setIconEnabled(enabled: Boolean) = this
        fun excludeCountries(countries: List<String>) = this
        fun build() = PhoneNumberKit()
    }
}
