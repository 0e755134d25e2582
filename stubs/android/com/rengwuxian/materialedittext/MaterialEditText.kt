// Small working replacement for com.rengwuxian.materialedittext (its AAR needs the pre-AndroidX
// support library, which is not served): an AppCompatEditText with validators. validate() shows
// the first failing validator's message as the field's error; with isAutoValidate it runs on
// every text change.
package com.rengwuxian.materialedittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.rengwuxian.materialedittext.validation.METValidator

class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private val validators = mutableListOf<METValidator>()

    var isAutoValidate = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (isAutoValidate) validate()
            }
        })
    }

    fun addValidator(validator: METValidator): MaterialEditText {
        validators.add(validator)
        return this
    }

    fun validate(): Boolean {
        val text: CharSequence = text ?: ""
        val failed = validators.firstOrNull { !it.isValid(text, text.isEmpty()) }
        error = failed?.errorMessage
        return failed == null
    }
}
