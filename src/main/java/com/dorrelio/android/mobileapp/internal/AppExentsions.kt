/*
 * Tells whether a nullable string is dialable: null gives false, an empty string gives true, and
 * otherwise every character must pass isReallyDialable.
 */
package com.dorrelio.android.mobileapp.internal

import android.telephony.PhoneNumberUtils

fun String?.isPhoneNumberDialable(): Boolean {
  this ?: return false
  for (i in 0 until this.length) {
    if (!PhoneNumberUtils.isReallyDialable(this[i])) {
      return false
    }
  }
  return true
}
