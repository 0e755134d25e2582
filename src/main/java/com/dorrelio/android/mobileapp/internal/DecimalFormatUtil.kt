package com.dorrelio.android.mobileapp.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatUtil {
    /**
     * One decimal at most, with a dot whatever the device locale, so the text parses back with
     * toFloat(): 4.25f gives "4.2", 4f gives "4".
     */
    val format = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US))
}
