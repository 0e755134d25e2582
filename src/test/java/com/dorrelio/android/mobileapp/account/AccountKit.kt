package com.dorrelio.android.mobileapp.account

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.social.SocialAuthFragment
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.custom.BottomNavigationViewExtended
import com.dorrelio.android.mobileapp.viewWithText
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test aids of the account tests: the profile tab, typing, dialogs and direct calls to the stub backend. */

const val PASSWORD = "secret12"

fun AppActivity.nav(): NavController =
    (supportFragmentManager.findFragmentById(R.id.appNavigation) as NavHostFragment).navController

fun AppActivity.isAt(destination: Int) = nav().currentDestination?.id == destination

/** Launches the app, waits for the main tab and opens the profile tab as a user would. */
fun openProfileTab(): AppActivity {
    val activity = launchApp().get() as AppActivity
    check(settle(20_000) { activity.isAt(R.id.mainScreenFragment) }) { "the main tab never opened" }
    activity.findViewById<BottomNavigationViewExtended>(R.id.bottomNavView).selectedItemId = R.id.profileFragment
    settle { activity.isAt(R.id.profileFragment) }
    return activity
}

/** Types into the field once what the last action started has been shown. */
fun AppActivity.type(id: Int, text: String) {
    settle(0)
    findViewById<TextView>(id).text = text
    settle(0)
}

/** Taps the shown view with [text]; callers wait for what it starts. */
fun AppActivity.tap(text: String) = tapText(this, text, 0)

fun AppActivity.tap(textRes: Int) = tap(getString(textRes))

/** The shown dialog on top, if any, and its texts. */
fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun dialogTexts(): List<String> = topDialog()?.window?.decorView?.let(::shownTexts) ?: emptyList()

fun tapInDialog(text: String) {
    val find = { topDialog()?.window?.decorView?.let { viewWithText(it, text) } }
    check(settle { find() != null }) { "no \"$text\" in a dialog" }
    tapIn(topDialog()!!.window!!.decorView, text, 0)
}

/** The access token the app holds. */
fun appToken() = GlobalContext.get().get<AuthRepository>().getAccessToken()

/** Plays the sign-in service: hands the shown sign-in screen's callback a signed-in [profile]. */
fun AppActivity.socialSignIn(profile: SocialProfile) {
    val host = supportFragmentManager.findFragmentById(R.id.appNavigation) as NavHostFragment
    (host.childFragmentManager.primaryNavigationFragment as SocialAuthFragment<*>).onSocialAuthSuccess(profile)
}

/** Whether the last activity started is the Facebook SDK's login screen. */
fun AppActivity.startedFacebookLogin() = shadowOf(this).nextStartedActivity?.component?.className == "com.facebook.FacebookActivity"

/** Waits until a dialog shows [text]. */
fun awaitDialog(text: String) = settle { dialogTexts().any { text in it } }

/** Calls the stub backend directly (setup and checks); answers the HTTP code and the JSON body. */
fun stub(method: String, path: String, params: Map<String, String> = emptyMap(), token: String? = null): Pair<Int, JSONObject> =
    StubBackend.call(method, path, params, token)

fun uniqueEmail(prefix: String) = "$prefix-${System.nanoTime()}@example.com"

/** Signs up a new account at the backend; answers its e-mail. */
fun newAccount(prefix: String, name: String = "Ann"): String {
    val email = uniqueEmail(prefix)
    check(stub("POST", "auth/signup", mapOf("first_name" to name, "email" to email, "password" to PASSWORD)).first == 200)
    return email
}

/** The access token of a backend login, or null when the credentials fail. */
fun backendLogin(email: String, password: String = PASSWORD): String? {
    val (code, body) = stub("POST", "auth/login", mapOf("email" to email, "password" to password))
    return if (code == 200) body.getJSONObject("data").getJSONObject("token").getString("access_token") else null
}

fun backendAccount(email: String): JSONObject =
    stub("GET", "auth/account", token = backendLogin(email)).second.getJSONObject("data")

/** The bodies of the mails the backend sent to [email]. */
fun outbox(email: String): List<String> {
    val mails = stub("GET", "stub/outbox", mapOf("to" to email)).second.getJSONArray("data")
    return (0 until mails.length()).map { mails.getJSONObject(it).getString("body") }
}

/** From the profile tab: Log in, type the credentials and log in, as the login test does. */
fun AppActivity.logIn(email: String, password: String = PASSWORD) {
    tap(R.string.layout_log_in)
    type(R.id.emailEt, email)
    type(R.id.passwordEt, password)
    findViewById<View>(R.id.loginBt).performClick()
    check(settle { isAt(R.id.profileFragment) && findViewById<TextView>(R.id.userNameTv)?.text?.isNotEmpty() == true }) {
        "login did not reach the profile"
    }
}
