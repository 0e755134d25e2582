/*
 * Adds nothing to SocialAuthViewModel and only passes the AuthRepository through to that base
 * class.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration

import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthViewModel

class RegistrationSelectViewModel(repository: AuthRepository) : SocialAuthViewModel(repository)
