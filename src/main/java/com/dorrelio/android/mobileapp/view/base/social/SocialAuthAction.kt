/*
 * Pairs a SocialAuthType with the SocialProfile it applies to.
 */
package com.dorrelio.android.mobileapp.view.base.social

data class SocialAuthAction(
    val type: SocialAuthType,
    val socialProfile: SocialProfile
)
