/*
 * Drives each sign-in flow through the real screens in Robolectric against the stub backend. It
 * then checks each outcome twice: on screen, and by asking the backend directly with the app's
 * token or a fresh login. Screens are reached from the profile tab, or, for reset and activation
 * links, through openMailLink, which goes through the deep-link dispatcher the way a mailed link
 * would. The backend keeps its accounts between tests, so each test makes its own address with
 * uniqueEmail or newAccount.
 */
package com.dorrelio.android.mobileapp.account

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.social.SocialType
import com.dorrelio.android.mobileapp.view.deeplink.DeepLinkDispatcherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.time.LocalDate

/** Log in, social sign-in, register, forgot password, reset link, activation link. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    /**
     * StubBackend.start returns at once when the backend already runs with the same empty
     * environment, so one process serves all tests.
     */
    @Before
    fun setUp() = StubBackend.start()

    @After
    fun tearDown() {
        // Each test launches the app anew, which needs Koin stopped first.
        stopKoin()
    }

    private fun AppActivity.button(id: Int) = findViewById<View>(id)

    /** Opens a link from a mail as the system does: through the dispatcher, then the app activity it starts. */
    private fun openMailLink(link: String): AppActivity {
        // The mail link is URL-encoded into the afl parameter so that its own slashes and query
        // survive as one value.
        val dynamicLink = Uri.parse("https://dorrelio.page.link/?afl=" + URLEncoder.encode(link, "UTF-8"))
        val dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, Intent(Intent.ACTION_VIEW, dynamicLink)).setup().get()
        // Gives the dispatcher half a second to handle the link and start its activity.
        settle(500)
        val started = shadowOf(dispatcher).nextStartedActivity
        // Robolectric only records the started intent, so the app activity is built from that
        // intent by hand.
        return Robolectric.buildActivity(AppActivity::class.java, started).setup().get()
    }

    @Test
    fun logInWithEmailOpensTheProfile() {
        val email = newAccount("login", "Lena")
        val activity = openProfileTab()
        activity.logIn(email)
        assertTrue("Lena" in shownTexts(activity.window.decorView))
        // Proves that the token the app now holds belongs to the new account.
        assertEquals(email, stub("GET", "auth/account", token = appToken()).second.getJSONObject("data").getString("email"))
    }

    @Test
    fun loginButtonStaysOffUntilTheInputIsValidAndAWrongPasswordShowsTheServerError() {
        val email = newAccount("loginerror")
        val activity = openProfileTab()
        activity.tap(R.string.layout_log_in)
        val loginBt = activity.button(R.id.loginBt)
        assertFalse("blank fields", loginBt.isEnabled)
        // The address has no @, so the button stays off even though the password is valid.
        activity.type(R.id.emailEt, "ann.example.com")
        activity.type(R.id.passwordEt, PASSWORD)
        assertFalse("invalid e-mail", loginBt.isEnabled)
        activity.type(R.id.emailEt, "$email ") // a keyboard's trailing space is dropped
        // Five characters is too short. The "wrong-pass" below is long enough, so the button turns
        // on and only the server rejects it.
        activity.type(R.id.passwordEt, "12345")
        assertFalse("short password", loginBt.isEnabled)
        activity.type(R.id.passwordEt, "wrong-pass")
        assertTrue(loginBt.isEnabled)
        loginBt.performClick()
        assertTrue(awaitDialog("These credentials do not match our records"))
        // A failed login leaves the app on the login screen.
        assertTrue(activity.isAt(R.id.loginFragment))
    }

    @Test
    fun socialSignInWithoutEmailAsksForItAndLogsIn() {
        val activity = openProfileTab()
        activity.tap(R.string.layout_log_in)
        activity.tap(R.string.layout_continue_with_facebook)
        assertTrue(activity.startedFacebookLogin())
        // Robolectric does not run the Facebook screen, so its result is handed in directly. The
        // null e-mail is what makes the app ask for one.
        activity.socialSignIn(SocialProfile("fb-token", SocialType.FACEBOOK, null, "Sam", "Social", ""))
        assertTrue(settle { activity.isAt(R.id.socialContinueFragment) })
        val email = uniqueEmail("social")
        activity.type(R.id.enterValueEt, email)
        activity.button(R.id.confirmBt).performClick()
        assertTrue(settle { activity.isAt(R.id.profileFragment) && "Sam" in shownTexts(activity.window.decorView) })
        val account = stub("GET", "auth/account", token = appToken()).second.getJSONObject("data")
        assertEquals(email, account.getString("email"))
        // The account is now linked to Facebook, which is listed as its first social type.
        assertEquals("facebook", account.getJSONArray("social_types").getString(0))
    }

    @Test
    fun socialSignInToAnExistingAccountNeedsItsPasswordOrAMailedCode() {
        val email = newAccount("socialcode", "Cleo")
        val activity = openProfileTab()
        activity.tap(R.string.layout_sign_up)
        // This Google profile carries the e-mail of an existing account, so the app asks for that
        // account's password and offers a mailed code instead.
        activity.socialSignIn(SocialProfile("g-token", SocialType.GOOGLE, email, "Cleo", "C", ""))
        assertTrue(settle { activity.isAt(R.id.socialContinueFragment) })
        val sendCodeBt = activity.button(R.id.sendCodeBt)
        assertTrue("PASSWORD mode offers a code", sendCodeBt.isShown)
        activity.type(R.id.enterValueEt, "not-the-password")
        activity.button(R.id.confirmBt).performClick()
        assertTrue(awaitDialog("The password is not correct"))
        sendCodeBt.performClick()
        assertTrue("CODE mode", settle { !sendCodeBt.isShown })
        // The last mail sent to the account carries the code, and its whole body is typed in.
        activity.type(R.id.enterValueEt, outbox(email).last())
        activity.button(R.id.confirmBt).performClick()
        assertTrue(settle { activity.isAt(R.id.profileFragment) && "Cleo" in shownTexts(activity.window.decorView) })
        assertEquals("google", backendAccount(email).getJSONArray("social_types").getString(0))
    }

    /**
     * Types all four fields on each call, so every call replaces the whole form. The terms box is
     * not touched and keeps its state.
     */
    private fun AppActivity.fillRegistration(name: String, email: String, password: String, confirm: String) {
        type(R.id.nameEt, name)
        type(R.id.emailEt, email)
        type(R.id.passwordEt, password)
        type(R.id.confirmPasswordEt, confirm)
    }

    private fun openRegistrationByEmail(): AppActivity {
        val activity = openProfileTab()
        activity.tap(R.string.layout_sign_up)
        activity.tap(R.string.layout_continue_with_email)
        return activity
    }

    @Test
    fun registerWithEmailCreatesTheAccountAndLogsIn() {
        val activity = openRegistrationByEmail()
        val email = uniqueEmail("register")
        activity.fillRegistration("Rita", email, PASSWORD, PASSWORD)
        activity.button(R.id.acceptCb).performClick()
        activity.button(R.id.registrationBtn).performClick()
        assertTrue(settle { activity.isAt(R.id.profileFragment) && "Rita" in shownTexts(activity.window.decorView) })
        assertNotNull(backendLogin(email))
    }

    @Test
    fun registerButtonStaysOffUntilEveryCheckPassesAndATakenEmailShowsTheServerError() {
        val activity = openRegistrationByEmail()
        val registrationBtn = activity.button(R.id.registrationBtn)
        // The taken address passes every local check; only the server refuses it, on submit.
        val taken = newAccount("taken")
        assertFalse("empty form", registrationBtn.isEnabled)
        activity.fillRegistration("Rita", taken, PASSWORD, PASSWORD)
        assertFalse("terms not accepted", registrationBtn.isEnabled)
        activity.button(R.id.acceptCb).performClick()
        assertTrue(registrationBtn.isEnabled)
        // From here, each step breaks one check of a valid form while the terms stay accepted. The
        // last step restores the valid form.
        activity.fillRegistration("Rita", "rita.example.com", PASSWORD, PASSWORD)
        assertFalse("invalid e-mail", registrationBtn.isEnabled)
        activity.fillRegistration("", taken, PASSWORD, PASSWORD)
        assertFalse("no name", registrationBtn.isEnabled)
        activity.fillRegistration("Rita", taken, PASSWORD, "secret13")
        assertFalse("confirmation differs", registrationBtn.isEnabled)
        // Both fields match but are only five characters long, so only the length check fails.
        activity.fillRegistration("Rita", taken, "12345", "12345")
        assertFalse("short password", registrationBtn.isEnabled)
        activity.fillRegistration("Rita", taken, PASSWORD, PASSWORD)
        registrationBtn.performClick()
        assertTrue(awaitDialog("The e-mail has already been taken"))
    }

    @Test
    fun forgotPasswordMailsAResetLink() {
        val email = newAccount("forgot")
        val activity = openProfileTab()
        activity.tap(R.string.layout_log_in)
        activity.tap(R.string.layout_forgot_your_password)
        activity.type(R.id.forgotPassMailEt, email)
        activity.button(R.id.forgotPassBtn).performClick()
        // The confirmation dialog names the address the link was sent to.
        assertTrue(awaitDialog(email))
        // The reset mail holds a link with /reset/ in it.
        assertTrue(outbox(email).last().contains("/reset/"))
        tapInDialog(activity.getString(R.string.act_forgot_password_dialog_btn))
        assertTrue(activity.isAt(R.id.loginFragment))
    }

    @Test
    fun forgotPasswordNeedsAValidEmailOfAnAccount() {
        val activity = openProfileTab()
        activity.tap(R.string.layout_log_in)
        activity.tap(R.string.layout_forgot_your_password)
        val sendBt = activity.button(R.id.forgotPassBtn)
        assertFalse("empty", sendBt.isEnabled)
        activity.type(R.id.forgotPassMailEt, "nobody.example.com")
        assertFalse("invalid e-mail", sendBt.isEnabled)
        // A well-formed address with no account passes the local check, so only the server refuses
        // it.
        activity.type(R.id.forgotPassMailEt, uniqueEmail("nobody"))
        sendBt.performClick()
        assertTrue(awaitDialog("We can't find a user with that e-mail address"))
    }

    /**
     * Asks the backend for a reset mail directly and takes the last mail's whole body as the link.
     */
    private fun resetLink(email: String): String {
        stub("POST", "auth/password/email", mapOf("email" to email))
        return outbox(email).last()
    }

    @Test
    fun resetLinkSetsANewPassword() {
        val email = newAccount("reset")
        val activity = openMailLink(resetLink(email))
        // The long wait covers the app's start plus the handling of the link.
        assertTrue(settle(20_000) { activity.isAt(R.id.setNewPassFragment) })
        activity.type(R.id.emailEt, email)
        activity.type(R.id.passwordEt, "newpass1")
        activity.button(R.id.confirmBt).performClick()
        assertTrue(settle { !activity.isAt(R.id.setNewPassFragment) })
        // The new password logs in, and the old one no longer does.
        assertNotNull(backendLogin(email, "newpass1"))
        assertNull(backendLogin(email))
    }

    @Test
    fun resetLinkNeedsAValidEmailAndSixCharactersAndTheLinksOwnEmail() {
        val email = newAccount("reseterror")
        val activity = openMailLink(resetLink(email))
        assertTrue(settle(20_000) { activity.isAt(R.id.setNewPassFragment) })
        val confirmBt = activity.button(R.id.confirmBt)
        assertFalse("empty", confirmBt.isEnabled)
        activity.type(R.id.emailEt, "ann.example.com")
        activity.type(R.id.passwordEt, "newpass1")
        assertFalse("invalid e-mail", confirmBt.isEnabled)
        // The address of another account passes the local check. The link belongs to the first
        // account, though, so the server refuses the reset and the first account's password stays
        // unchanged below.
        activity.type(R.id.emailEt, newAccount("resetother"))
        activity.type(R.id.passwordEt, "12345")
        assertFalse("short password", confirmBt.isEnabled)
        activity.type(R.id.passwordEt, "newpass1")
        confirmBt.performClick()
        assertTrue(awaitDialog("This password reset link is invalid or has expired"))
        assertNotNull(backendLogin(email))
    }

    /** A guest booking of the free tour makes an account and mails its activation link. */
    private fun activationLink(email: String): String {
        // The tour date is two days after today, so it lies in the future whenever the test runs.
        // The path names tour 1.
        val booking = mapOf(
            "tourlang" to "English", "tourdate" to LocalDate.now().plusDays(2).toString(), "tourtime" to "9:30 AM",
            "tourguests" to "1", "fname" to "Ivy", "email" to email, "guaranteed" to "0"
        )
        assertEquals(200, stub("POST", "booking/en/tourBooking/1", booking).first)
        // Other mails to the address are skipped; the first one with /auth/ in it is taken as the
        // activation link.
        return outbox(email).first { "/auth/" in it }
    }

    @Test
    fun activationLinkActivatesTheAccountWithItsPassword() {
        val email = uniqueEmail("activate")
        val activity = openMailLink(activationLink(email))
        assertTrue(settle(20_000) { activity.isAt(R.id.activateAccountFragment) })
        activity.type(R.id.passwordEt, "ivypass1")
        activity.type(R.id.confirmPasswordEt, "ivypass1")
        activity.button(R.id.confirmBt).performClick()
        assertTrue(settle { !activity.isAt(R.id.activateAccountFragment) })
        assertNotNull(backendLogin(email, "ivypass1"))
        // Activation also logs the app in, so its token answers for this address.
        assertEquals(email, stub("GET", "auth/account", token = appToken()).second.getJSONObject("data").getString("email"))
    }

    @Test
    fun activationNeedsMatchingPasswordsAndWorksOnlyOnce() {
        val link = activationLink(uniqueEmail("activateerror"))
        // Uses the link's token, its last path segment, once directly. The app's attempt below is
        // then a second use and must fail.
        stub("POST", "auth/activate", mapOf("token" to Uri.parse(link).lastPathSegment!!))
        val activity = openMailLink(link)
        assertTrue(settle(20_000) { activity.isAt(R.id.activateAccountFragment) })
        val confirmBt = activity.button(R.id.confirmBt)
        assertFalse("empty", confirmBt.isEnabled)
        // Both fields match but are only five characters long, so only the length check fails.
        activity.type(R.id.passwordEt, "12345")
        activity.type(R.id.confirmPasswordEt, "12345")
        assertFalse("short password", confirmBt.isEnabled)
        activity.type(R.id.passwordEt, "ivypass1")
        // Both passwords are long enough but differ, so only the match check fails.
        activity.type(R.id.confirmPasswordEt, "ivypass2")
        assertFalse("confirmation differs", confirmBt.isEnabled)
        activity.type(R.id.confirmPasswordEt, "ivypass1")
        confirmBt.performClick()
        assertTrue(awaitDialog("This activation link is invalid or has expired"))
    }
}
