package com.dorrelio.android.mobileapp.view.main.profile.booking.tip.slider

/**
 * Reports a slide on [SlideToConfirm]: start, each move (0..1 of the track), release before the
 * end (cancel) and reaching the end (done).
 */
interface ISlideListener {
    fun onSlideStart()
    fun onSlideMove(percent: Float)
    fun onSlideCancel()
    fun onSlideDone()
}
