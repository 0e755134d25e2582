// Small working replacement for com.rengwuxian.materialedittext's METValidator (see
// MaterialEditText): a check on a field's text with the message shown when it fails.
package com.rengwuxian.materialedittext.validation

abstract class METValidator(var errorMessage: String) {
    abstract fun isValid(text: CharSequence, isEmpty: Boolean): Boolean
}
