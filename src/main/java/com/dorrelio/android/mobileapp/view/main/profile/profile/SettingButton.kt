package com.dorrelio.android.mobileapp.view.main.profile.profile

import androidx.annotation.StringRes

/**
 * One row of the profile settings list; rows with loginNeeded are shown to logged-in users only.
 */
data class SettingButton(
    @StringRes val nameIdRes: Int,
    val loginNeeded: Boolean = false,
    val action: () -> Unit
)
