/*
 * Shows a bottom sheet where the user types a custom tip in the current currency and hands it back
 * in euros. A text watcher keeps the currency sign as a prefix, parses the number into amount,
 * clamps it between MIN_VALUE and the converted MAX_VALUE, and refreshes the tip button after each
 * edit. The shared amount field links the watcher, changeButtonState and the button click. The
 * click converts amount with convertToEur, posts it under "RESULT_AMOUNT_KEY" and then navigates
 * up.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.custom

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.tour.local.LocalStorage
import com.dorrelio.android.mobileapp.databinding.FragmentCustomTipBinding
import com.dorrelio.android.mobileapp.view.base.CommonBottomDialogFragment
import org.koin.android.ext.android.inject

class CustomTipFragment : CommonBottomDialogFragment<FragmentCustomTipBinding>(
    R.style.AppBottomSheetTheme12_Resizable
) {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomTipBinding
        get() = FragmentCustomTipBinding::inflate

    private val localStorage by inject<LocalStorage>()

    /**
     * The tip in the current currency, converted to euros only when the button is tapped; it stays
     * zero until the user types.
     */
    private var amount: Double = 0.0

    // Pieces of the amount pattern, joined around the currency sign
    private var regexPattern1: String = "^("
    private var regexPattern2: String = "?[1-9][0-9]*)|("
    private var regexPattern3: String = "?[0])$"
    private var symbolRegex: Regex = "".toRegex()

    var sign: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The sign is read each time the view is created, so the prefix, hint and allowed keys
            // follow whichever currency is current at that moment.
            sign = localStorage.currencyManager.currentCurrency.sign
            symbolRegex = (regexPattern1 + sign + regexPattern2 + sign + regexPattern3).toRegex()
            amountEt.hint = "${sign}0"
            // Only digits and the characters of the sign can be typed, so a decimal point cannot
            // be entered.
            amountEt.keyListener = DigitsKeyListener.getInstance("0123456789$sign")
            amountEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field skips parsing and resets the amount and button.
                    if (s.isNullOrEmpty()) {
                        amount = 0.0
                        changeButtonState()
                        return
                    }
                    // Detach while editing so the changes below don't re-trigger this watcher
                    amountEt?.removeTextChangedListener(this)
                    val text = s.toString()
                    // A text shorter than the sign, as after deleting part of a multi-character
                    // sign, is reset to the sign alone with the cursor placed after it.
                    if (text.length < sign.length) {
                        amountEt?.setText(sign)
                        amountEt?.setSelection(sign.length)
                    } else if (!text.startsWith(sign)) {
                        amountEt?.setText("${sign}$text")
                        amountEt?.setSelection("${sign}$text".length)
                    }
                    // Reads amountEt.text rather than s, because setText above may have replaced
                    // the content.
                    validateMinMax(amountEt.text)
                    changeButtonState()
                    // Re-attaching comes last, so the clamp rewrite inside validateMinMax does not
                    // start another pass of this watcher.
                    amountEt?.addTextChangedListener(this)
                }

            })

            tipBt.setOnClickListener {
                val priceAmount = localStorage.currencyManager.convertToEur(amount)
                setFragmentResult(
                    "RESULT_AMOUNT_KEY",
                    bundleOf("RESULT_AMOUNT_KEY" to priceAmount)
                )
                findNavController().navigateUp()
            }
            closeIv.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        // Sets the button title and enabled state once before any typing, while amount is still
        // zero.
        changeButtonState()
    }

    private fun validateSymbols(s: Editable): Boolean {
        val matches = symbolRegex.matches(s.toString())
        if (matches) {
            if (s.toString() == sign) s.clear()
            else if (!s.startsWith(sign)) s.insert(0, sign)
        } else s.clear()
        return matches
    }

    private fun validateMinMax(s: Editable) {
        val realValue = s.toString().replace(sign, "")
        amount = try {
            realValue.toDouble()
        } catch (e: Exception) {
            MIN_VALUE
        }

        var minMaxEnabled = false

        var maxPrice = localStorage.currencyManager.priceConverterToInt(MAX_VALUE)

        if (amount > maxPrice) {
            amount = maxPrice.toDouble()
            minMaxEnabled = true
        }
        if (amount < MIN_VALUE) {
            amount = MIN_VALUE
            minMaxEnabled = true
        }

        // Rewrite the field only when the amount had to be clamped
        if (minMaxEnabled) {
            s.replace(
                0, s.length, sign + amount.toInt().toString()
            )
        }

    }

    /**
     * The button is enabled only when amount in euros is at least MIN_VALUE. The title shows
     * amount truncated by toInt, so 12.9 shows as 12, formatted by formatIntWithCommas.
     */
    private fun changeButtonState() {
        binding?.tipBt?.isEnabled =
            localStorage.currencyManager.convertToEur(amount) >= MIN_VALUE

        var priceAmount = localStorage.currencyManager.formatIntWithCommas(amount.toInt())
        val title = "${getString(R.string.frag_book_tip_guide)} $sign" + priceAmount

        binding?.tipBt?.text = title

    }
}
