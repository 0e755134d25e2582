/*
 * Signs the user in with Facebook or Google and turns each result into a SocialProfile. initSocial
 * wires the Facebook button to a CallbackManager and builds a Google sign-in client.
 * onActivityResult sends Google's request code to the Google parser and every other code to that
 * manager. Each success passes through onSignedIn, which logs the login, calls setFirstLogin and
 * then onSocialAuthSuccess.
 */
package com.dorrelio.android.mobileapp.view.base.social

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.internal.debugErrorLog
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import org.json.JSONObject

/**
 * Base for screens with Facebook and Google sign-in. A profile the sign-in service hands over goes
 * to onSocialAuthSuccess; if Google sign-in cannot start (no Google Play services), the reason goes
 * to onGoogleAuthInitError once the screen's views are set up.
 */
abstract class SocialAuthFragment<VB : ViewBinding> : CommonFragment<VB>() {

    /**
     * Created with the fragment and kept across views; it receives the Facebook results forwarded
     * from onActivityResult.
     */
    private val callbackManager = CallbackManager.Factory.create()
    private var facebookButton: LoginButton? = null
    /**
     * Stays null when Play services are unavailable or initSocial was not called, which makes
     * onGoogleSignInClick do nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    abstract fun onSocialAuthSuccess(socialProfile: SocialProfile)

    open fun onGoogleAuthInitError(e: Exception) {}

    /**
     * Reported with the login analytics event; setFirstLogin is called right after.
     */
    open fun getFirstLogin(): Boolean = false

    open fun setFirstLogin() {}

    /**
     * The hidden Facebook button runs the Facebook login; Google sign-in is set up alongside.
     */
    fun initSocial(facebookButton: LoginButton) {
        this.facebookButton = facebookButton.apply {
            setPermissions("email", "public_profile")
            // Makes the button start the login from this fragment, so the result comes back to
            // this fragment's onActivityResult.
            setFragment(this@SocialAuthFragment)
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) = requestFacebookProfile(result.accessToken)
                override fun onCancel() {}
                override fun onError(error: FacebookException) {
                    debugErrorLog(TAG, "Facebook sign-in failed", error)
                }
            })
        }
        // The catch calls requireView, so initSocial must run after the fragment's view exists, or
        // a failure here throws IllegalStateException instead.
        try {
            val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
            // Any status but SUCCESS is thrown so it takes the same catch path as a failure while
            // building the client.
            if (status != ConnectionResult.SUCCESS) {
                throw IllegalStateException("Google Play services unavailable: $status")
            }
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
        } catch (e: Exception) {
            // Posted, so that it reaches the screen once onViewCreated has set up its views.
            requireView().post { onGoogleAuthInitError(e) }
        }
    }

    /**
     * A LoginButton that still holds a session offers to log out instead, so that session is
     * dropped first.
     */
    fun onFacebookSignInClick() {
        LoginManager.getInstance().logOut()
        facebookButton?.performClick()
    }

    fun onGoogleSignInClick() {
        // Does nothing when Google sign-in could not be set up; the result returns under
        // RC_GOOGLE_SIGN_IN.
        googleSignInClient?.let { startActivityForResult(it.signInIntent, RC_GOOGLE_SIGN_IN) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every other request code goes to the Facebook CallbackManager.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            return
        }
        try {
            // getResult throws ApiException for a failed or cancelled sign-in, so only a signed-in
            // account reaches onSignedIn. A null id token, name or photo becomes an empty string,
            // while a null e-mail stays null.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            onSignedIn(
                "Google",
                SocialProfile(
                    token = account.idToken ?: "",
                    socialType = SocialType.GOOGLE,
                    email = account.email,
                    firstName = account.givenName ?: "",
                    lastName = account.familyName ?: "",
                    avatarUrl = account.photoUrl?.toString() ?: ""
                )
            )
        } catch (e: ApiException) {
            // Only logged; the screen is not told of the failure.
            debugErrorLog(TAG, "Google sign-in failed", e)
        }
    }

    override fun onDestroyView() {
        // The button belongs to the view being destroyed, so its callback is unregistered and the
        // reference dropped; the next view needs initSocial again.
        facebookButton?.unregisterCallback(callbackManager)
        facebookButton = null
        super.onDestroyView()
    }

    /**
     * The e-mail and names come from the Graph "me" request; Profile fills in what it lacks.
     */
    private fun requestFacebookProfile(accessToken: AccessToken) {
        val request = GraphRequest.newMeRequest(accessToken, object : GraphRequest.GraphJSONObjectCallback {
            override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
                val profile = Profile.getCurrentProfile()
                // optString returns an empty string for an absent key, and takeIf turns that into
                // null. So with no first_name in the response but Profile.firstName set, firstName
                // comes from Profile; with neither, it is empty. A null obj still yields a profile
                // from the token and Profile alone.
                onSignedIn(
                    "Facebook",
                    SocialProfile(
                        token = accessToken.token,
                        socialType = SocialType.FACEBOOK,
                        email = obj?.optString("email")?.takeIf { it.isNotEmpty() },
                        firstName = obj?.optString("first_name")?.takeIf { it.isNotEmpty() } ?: profile?.firstName ?: "",
                        lastName = obj?.optString("last_name")?.takeIf { it.isNotEmpty() } ?: profile?.lastName ?: "",
                        avatarUrl = profile?.getProfilePictureUri(AVATAR_SIZE, AVATAR_SIZE)?.toString() ?: ""
                    )
                )
            }
        })
        // Requests exactly the three fields the callback reads from obj.
        request.parameters = Bundle().apply { putString("fields", "email,first_name,last_name") }
        request.executeAsync()
    }

    private fun onSignedIn(method: String, socialProfile: SocialProfile) {
        // Skipped when the fragment is detached, but setFirstLogin and onSocialAuthSuccess still
        // run.
        context?.let { AnalyticsManager.login(it, method, getFirstLogin()) }
        // Called after getFirstLogin was read, so the event reports the value from before this
        // login.
        setFirstLogin()
        onSocialAuthSuccess(socialProfile)
    }

    companion object {
        private const val TAG = "SocialAuthFragment"
        /**
         * Only this code is parsed as Google sign-in in onActivityResult.
         */
        private const val RC_GOOGLE_SIGN_IN = 9001
        private const val AVATAR_SIZE = 200
    }
}
