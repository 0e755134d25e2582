/*
 * Names which way a collapse transition finished; it is passed to onTransitionCompleted.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.view

enum class TransitionDirection {
    START_TO_END, END_TO_START
}
