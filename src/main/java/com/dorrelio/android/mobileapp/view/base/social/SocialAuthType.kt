package com.dorrelio.android.mobileapp.view.base.social

/**
 * What a social sign-in led to: a finished login, or a backend request for an e-mail (apiCode 2)
 * or for a password or code (apiCode 3).
 */
enum class SocialAuthType {
    LOGIN,
    EMAIL_REQUIRED,
    PASSWORD_OR_CODE_REQUIRED
}
