/*
 * Names the three kinds of input that SocialContinueViewModel.submit handles.
 */
package com.dorrelio.android.mobileapp.view.main.profile.auth.registration.social

enum class VerificationMode {
  PASSWORD,
  CODE,
  EMAIL
}
