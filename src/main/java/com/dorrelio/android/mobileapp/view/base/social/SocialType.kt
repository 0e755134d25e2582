/*
 * Lists the social sign-in providers, each paired with its API string key.
 */
package com.dorrelio.android.mobileapp.view.base.social

enum class SocialType(val apiStringKey: String) {
    FACEBOOK("facebook"),
    GOOGLE("google"),
    APPLE("apple")
}
