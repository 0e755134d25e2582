package com.dorrelio.android.mobileapp.view.custom

/**
 * Only the new position is passed, not the previous one.
 */
interface OnSnapPositionChangeListener {
    /**
     * Called when snap position is changed.
     * @param position Current snap position
     */
    fun onSnapPositionChange(position: Int)
}
