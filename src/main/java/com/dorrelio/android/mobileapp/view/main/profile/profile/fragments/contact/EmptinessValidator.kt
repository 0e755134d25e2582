package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.contact

import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.METValidator

/**
 * Fails while the field is empty or holds only whitespace.
 */
class EmptinessValidator(
    errorMessage: String,
    private val editText: MaterialEditText
) : METValidator(errorMessage) {

    override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean =
        !isEmpty && !editText.text.isNullOrBlank()
}
