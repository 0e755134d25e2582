package com.dorrelio.android.mobileapp.internal

/**
 * Hands a value back to the caller, for example when an animation ends.
 */
interface Callback<T> {
    fun callback(value: T)
}
