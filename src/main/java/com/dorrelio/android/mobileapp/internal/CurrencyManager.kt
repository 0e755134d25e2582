/*
 * Formats prices for display in the user's chosen currency. Amounts are multiplied by
 * currentCurrency.rate, then rounded and grouped with US separators by priceConverter or
 * priceBookFormat. The result is prefixed with the currency sign, wrapped by BidiFormatter so the
 * sign sits correctly beside digits in right-to-left text. getTourPriceText adds an optional from
 * prefix and a tip-based note, then bolds the amount.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.core.text.BidiFormatter

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.local.room.entity.CurrencyEntity
import com.dorrelio.android.mobileapp.data.datasource.model.Pricing

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

class CurrencyManager(val currentCurrency: CurrencyEntity) {

  /**
   * Convert price from euro to the current currency, for example 10 USD
   */

  fun convertPriceToCurrency(
    price: Double,
    isBookFormat: Boolean = false,
    roundToPoint: Boolean = false
  ): String {
    // The sign and the number are joined with no space. For example, rate 1.1, sign $ and price
    // 10.0 give $11 through priceConverter.
    val sPrice =
        if (isBookFormat) priceBookFormat(price) else priceConverter(price, roundToPoint)
    val unicodeFormat = BidiFormatter.getInstance()
    return String.format(
      Locale.US, "%s%s",
      unicodeFormat.unicodeWrap(currentCurrency.sign),
      sPrice
    )
  }

  /**
   * Unlike the Double overload, this overload can never force rounding to whole units.
   */
  fun convertPriceToCurrency(stringPrice: String, isBookFormat: Boolean = false): String {
    val price = stringPrice.toSafeDouble()
    val sPrice =
        if (isBookFormat) priceBookFormat(price) else priceConverter(price)
    val unicodeFormat = BidiFormatter.getInstance()
    return String.format(
      Locale.US, "%s%s",
      unicodeFormat.unicodeWrap(currentCurrency.sign),
      sPrice
    )
  }

  /**
   * Reverses the rate conversion. Prices already in eur, or with a zero rate, pass through
   * unchanged, which also avoids dividing by zero. For example, rate 1.1 and price 11.0 give 10.0.
   */
  fun convertToEur(price: Double): Double = if (currentCurrency.code != "eur" &&
      currentCurrency.rate != 0.0
  )
    price / currentCurrency.rate
  else price

  private fun priceBookFormat(price: Double): String {
    val remSymbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("#,###.##", remSymbols)
    // Always rounds to two decimals before grouping: 1234.5 at rate 1.0 becomes 1234.50, which
    // DecimalFormat then turns into 1,234.5.
    var sPrice: String =
        String.format(Locale.US, "%.2f", price * currentCurrency.rate)
    sPrice = decimalFormat.format(sPrice.toDouble())

    if (sPrice.endsWith(".0")) {
      sPrice = sPrice.replace(".0", "")
    }

    return sPrice
  }

  /**
   * Groups thousands with US commas, so 1234567 becomes 1,234,567.
   */
  fun formatIntWithCommas(price: Int): String {
    val remSymbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("#,###.##", remSymbols)
    var sPrice: String = decimalFormat.format(price)

    if (sPrice.endsWith(".0")) {
      sPrice = sPrice.replace(".0", "")
    }

    return sPrice
  }

  // decimal format + currency rate
  fun priceConverter(price: Double, roundToPoint: Boolean = false): String {
    val withRate = price * currentCurrency.rate
    // roundMod is the distance to the nearest integer, and below 0.004 the decimals are dropped.
    // At rate 1.0, 9.999 gives 10 and 9.95 gives 9.95. roundToPoint forces whole units, so 9.6
    // gives 10. A NaN amount makes roundToInt throw.
    val roundMod = withRate - withRate.roundToInt()
    var sPrice =
        when {
          roundToPoint -> String.format(Locale.US, "%.0f", withRate)
          abs(roundMod) < 0.004f -> String.format(Locale.US, "%.0f", withRate)
          else -> String.format(Locale.US, "%.2f", withRate)
        }
    // Trailing zeros from %.2f are dropped here, so 12.50 becomes 12.5 and 1234.5 becomes 1,234.5.
    val decimalFormat = DecimalFormat("#,###.##", DecimalFormatSymbols(Locale.US))
    sPrice = decimalFormat.format(sPrice.toDouble())

    if (sPrice.endsWith(".0")) {
      sPrice = sPrice.replace(".0", "")
    }

    return sPrice
  }

  // currency rate, truncated to an integer
  fun priceConverterToInt(price: Double): Int = (price * currentCurrency.rate).toInt()

  fun getTourPriceText(context: Context, price: String, pricing: Pricing?, fromTextRequired: Boolean = true): Spannable {
    // A price of exactly "0" marks a tip-based tour. Only then, and only when fromTextRequired is
    // set, does the prefix start as app_from.
    var prefix = if (fromTextRequired && price == "0") {
      context.getString(R.string.app_from) + " "
    } else ""

    // A non-null pricing overrides that start. Non-group pricing always gets the prefix, and group
    // pricing gets it when pricing[1] equals true. fromTextRequired is not consulted here.
    pricing?.let {
      if (pricing.type == "group") {
        if (pricing.pricing[1] == true) {
          prefix = context.getString(R.string.app_from) + " "
        }
      } else {
        prefix = context.getString(R.string.app_from) + " "
      }
    }

    val priceText = convertPriceToCurrency(price)
    val tipBased = "(" + context.getString(R.string.app_tip_based) + ")"
    val tipBasedText = if (price == "0") tipBased else ""
    // The tip note is added only for a "0" price, so any other price keeps a trailing space.
    val priceWithPrefix = prefix + priceText + " " + tipBasedText
    return getSpanForTipBased(
      text = priceWithPrefix,
      spanText = priceText + " " + tipBasedText
    )
  }

  private fun getSpanForTipBased(text: String, spanText: String): SpannableStringBuilder {

    val sequence: CharSequence = text
    val ssBuilder = SpannableStringBuilder(sequence)
    // spanText is built as the tail of text, so indexOf finds it and the bold range covers the
    // amount and the note but not the prefix. If spanText were absent, start would be -1 and
    // setSpan would throw.
    val start = sequence.indexOf(spanText)
    val end = start + spanText.length
    ssBuilder.setSpan(
      StyleSpan(Typeface.BOLD), // Span to add
      start, // Start of the span (inclusive)
      end, // End of the span (exclusive)
      Spannable.SPAN_INCLUSIVE_INCLUSIVE
    ) // Extend the span when text is added at either end
    return ssBuilder
  }
}
