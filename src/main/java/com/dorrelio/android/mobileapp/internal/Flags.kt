/*
 * Maps language names to flag drawable resource ids for display. Lookup needs the exact,
 * case-sensitive English name used as a key. Several languages share one flag: Catalan and Basque
 * both reuse the Spanish flag. A name with no entry yields 0, which is not a valid resource id.
 */
package com.dorrelio.android.mobileapp.internal

import com.dorrelio.android.mobileapp.R

object Flags {
    /**
     * Keys must match the incoming language string exactly, so "english" or "English " finds
     * nothing.
     */
    private val map = hashMapOf(
        "Arabic" to R.drawable.ic_arabic,
        "Belgian" to R.drawable.ic_belgium,
        "Croatian" to R.drawable.ic_croatian,
        "Czech" to R.drawable.ic_czech,
        "Danish" to R.drawable.ic_danish,
        "Dutch" to R.drawable.ic_dutch,
        "English" to R.drawable.ic_english,
        "Finnish" to R.drawable.ic_finnish,
        "French" to R.drawable.ic_france,
        "German" to R.drawable.ic_germany,
        "Greek" to R.drawable.ic_greece,
        "Hebrew" to R.drawable.ic_hebrew,
        "Hindi" to R.drawable.ic_hindi,
        "Hungarian" to R.drawable.ic_hungarian,
        "Indonesian" to R.drawable.ic_indonesia,
        "Italian" to R.drawable.ic_italy,
        "Japanese" to R.drawable.ic_japanese,
        "Korean" to R.drawable.ic_korean,
        "Mandarin" to R.drawable.ic_mandarin,
        "Polish" to R.drawable.ic_polish,
        "Portuguese" to R.drawable.ic_portuguese,
        "Romanian" to R.drawable.ic_romanian,
        "Spanish" to R.drawable.ic_spain,
        "Catalan" to R.drawable.ic_spain,
        "Basque" to R.drawable.ic_spain,
        "Swedish" to R.drawable.ic_swedish,
        "Thai" to R.drawable.ic_thai,
        "Turkish" to R.drawable.ic_turkish,
        "Ukrainian" to R.drawable.ic_ukrainian,
        "Belorussian" to R.drawable.ic_belorussian,
        "Bulgarian" to R.drawable.ic_bulgarian,
        "Estonian" to R.drawable.ic_estonian,
        "Georgian" to R.drawable.ic_georgian,
        "Latvian" to R.drawable.ic_latvian,
        "Lithuanian" to R.drawable.ic_lithuanian,
        "Norwegian" to R.drawable.ic_norvegian,
        "Serbian" to R.drawable.ic_serbian,
        "Slovenian" to R.drawable.ic_slovenian,
    )

    @JvmStatic
    fun getFlagByLang(lang: String): Int {
        // @JvmStatic lets Java call Flags.getFlagByLang directly; callers must check for 0 before
        // loading a drawable.
        return map[lang] ?: 0
    }
}
