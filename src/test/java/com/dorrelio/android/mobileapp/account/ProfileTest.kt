/*
 * Robolectric tests that drive the profile tab of AppActivity against StubBackend and then check
 * what the stub stored for the account. setUp starts the stub before each test, and tearDown stops
 * the global Koin context so the next test starts the app with a fresh one. Most tests go through
 * loggedIn, which creates an account and logs it in from the profile tab. Each test acts through
 * the UI and waits with settle for the asynchronous work to finish. It then checks the result on
 * screen and in the backend, through backendAccount or backendLogin.
 */
package com.dorrelio.android.mobileapp.account

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.social.SocialProfile
import com.dorrelio.android.mobileapp.view.base.social.SocialType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The profile tab, log out, edit profile, linked social accounts, delete the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() = StubBackend.start()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun AppActivity.texts() = shownTexts(window.decorView)

    /**
     * Chains the three unshown steps in the order they need: the account must exist before logging
     * in, and the profile tab must be open so logIn can start from it. Returns the activity with
     * the generated email, which later backend lookups are keyed by.
     */
    private fun loggedIn(prefix: String, name: String): Pair<AppActivity, String> {
        val email = newAccount(prefix, name)
        val activity = openProfileTab()
        activity.logIn(email)
        return activity to email
    }

    @Test
    fun profileShowsTheUserTheUnreadBadgeAndUploadsAnAvatar() {
        val email = newAccount("profile", "Paul")
        val booking = mapOf(
            "tourlang" to "English", "tourdate" to LocalDate.now().plusDays(2).toString(), "tourtime" to "4:00 PM",
            "tourguests" to "1", "fname" to "Paul", "email" to email, "guaranteed" to "0"
        )
        // Books tour 1 for this email as a client of the stub would, only to get a booking
        // reference whose conversation can carry a message.
        val ref = stub("POST", "booking/en/tourBooking/1", booking).second.getJSONObject("data").getString("refNumber")
        // Posts a message into that booking's conversation before the app logs in, so the unread
        // indicator must come from what the app loads at login.
        stub("POST", "stub/conversation/$ref", mapOf("message" to "See you at the fountain"))
        val activity = openProfileTab()
        activity.logIn(email)
        assertTrue(settle { activity.findViewById<View>(R.id.messagesIndicatorIv).isShown })
        assertTrue(activity.texts().containsAll(listOf("Paul", activity.getString(R.string.app_payments), activity.getString(R.string.app_delete_profile))))

        // Robolectric's package manager resolves no intent by default, so a camera activity is
        // registered for ACTION_IMAGE_CAPTURE to give the capture intent something to start.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        activity.findViewById<View>(R.id.userIv).performClick()
        tapInDialog(activity.getString(R.string.layout_take_a_photo))
        // Robolectric records the started capture activity but never runs it; the test reads the
        // recorded request and answers it itself.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // An RESULT_OK result carrying an 8 by 8 bitmap under the "data" extra, the key a capture
        // intent without an output URI returns its thumbnail in.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        // The upload is confirmed from the backend's side: the stored avatar URL ends in .jpg.
        assertTrue(settle { backendAccount(email).getString("avatar_url").endsWith(".jpg") })
    }

    @Test
    fun signOutShowsTheGuestProfileAndEndsTheSession() {
        val (activity, _) = loggedIn("signout", "Olga")
        // The token is kept from before sign-out so the last check can show the server no longer
        // accepts it, not just that the app forgot it.
        val token = appToken()
        activity.tap(R.string.layout_sign_out)
        assertTrue(settle { appToken() == "" })
        assertTrue(activity.getString(R.string.layout_log_in) in activity.texts())
        assertFalse(activity.getString(R.string.app_payments) in activity.texts())
        assertFalse(activity.getString(R.string.app_delete_profile) in activity.texts())
        // A 401 for the old token shows the session was ended on the backend too.
        assertEquals(401, stub("GET", "auth/account", token = token).first)
    }

    /** From the profile: Edit profile, until the stored profile fills the form. */
    private fun AppActivity.openEditProfile() {
        // Waits for a non-empty name field as well as the destination, because the form is filled
        // asynchronously after the fragment opens.
        tap(R.string.layout_edit_profile)
        assertTrue(settle { isAt(R.id.editProfileFragment) && findViewById<TextView>(R.id.nameEt).text.isNotEmpty() })
    }

    @Test
    fun editProfileSavesNationalityGenderBirthDateAndPhone() {
        val (activity, email) = loggedIn("edit", "Nina")
        activity.openEditProfile()
        activity.findViewById<View>(R.id.nationalityTv).performClick()
        tapInDialog("British")
        activity.findViewById<View>(R.id.femaleRbtn).performClick()
        activity.findViewById<View>(R.id.dateTv).performClick()
        (topDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, so 4 here is May; the check below expects 17 May
            // 1990.
            updateDate(1990, 4, 17)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        activity.type(R.id.phoneEt, "+34611222333")
        activity.findViewById<View>(R.id.saveBtn).performClick()
        assertTrue(settle { activity.isAt(R.id.profileFragment) })
        val account = backendAccount(email)
        assertEquals("British", account.getString("nation"))
        assertEquals("Female", account.getString("gender"))
        // date_of_birth is stored as epoch seconds and turned back into a date in the system zone,
        // so the check compares calendar days rather than instants.
        val born = Instant.ofEpochSecond(account.getLong("date_of_birth")).atZone(ZoneId.systemDefault()).toLocalDate()
        assertEquals(LocalDate.of(1990, 5, 17), born)
        // Keeps only '+' and digits, so spaces or dashes the app or server add do not fail the
        // comparison.
        assertEquals("+34611222333", account.getString("phone").filter { it == '+' || it.isDigit() })
    }

    @Test
    fun editProfileShowsTheServersErrorAndStays() {
        val (activity, email) = loggedIn("editerror", "Nina")
        activity.openEditProfile()
        // An empty first name is sent to the server, and the dialog text checked below is the
        // server's answer.
        activity.type(R.id.nameEt, "")
        activity.findViewById<View>(R.id.saveBtn).performClick()
        assertTrue(awaitDialog("Please enter your first name"))
        assertTrue(activity.isAt(R.id.editProfileFragment))
        // The stored name is unchanged, so the failed save wrote nothing.
        assertEquals("Nina", backendAccount(email).getString("first_name"))
    }

    private fun AppActivity.openLinkedAccounts() {
        openEditProfile()
        val add = findViewById<View>(R.id.addAccountBt)
        (if (add.isShown) add else findViewById(R.id.manageAccountBt)).performClick()
        assertTrue(settle { isAt(R.id.profileLinkSocialFragment) })
    }

    @Test
    fun linkAndUnlinkAFacebookAccount() {
        val (activity, email) = loggedIn("link", "Luis")
        activity.openLinkedAccounts()
        // no Google Play services here: Google sign-in can't start, so its row goes
        assertTrue(settle { "Facebook" in activity.texts() && "Google" !in activity.texts() })
        activity.tap("Facebook")
        assertTrue(activity.startedFacebookLogin())
        // Feeds a Facebook SocialProfile with this account's email to the activity's social
        // sign-in, completing the login that the tap started.
        activity.socialSignIn(SocialProfile("fb-token", SocialType.FACEBOOK, email, "Luis", "L", ""))
        // One entry in social_types means the backend linked exactly this one account.
        assertTrue(settle { backendAccount(email).getJSONArray("social_types").length() == 1 })
        assertTrue(settle { activity.getString(R.string.app_connected) in activity.texts() })
        activity.tap("Facebook")
        tapInDialog(activity.getString(R.string.app_yes))
        // Unlinking is confirmed by the revoke-done dialog, and the backend's list is then empty
        // again.
        assertTrue(awaitDialog(activity.getString(R.string.frag_profile_social_link_revoke_done_info)))
        assertEquals(0, backendAccount(email).getJSONArray("social_types").length())
        assertFalse(activity.getString(R.string.app_connected) in activity.texts())
    }

    @Test
    fun unlinkingTheOnlyWayToSignInShowsTheServersError() {
        val activity = openProfileTab()
        activity.tap(R.string.layout_log_in)
        // Signs up through Facebook only, so the account has no password and Facebook is its only
        // way to sign in.
        activity.socialSignIn(SocialProfile("fb-token", SocialType.FACEBOOK, uniqueEmail("linkerror"), "Vera", "V", ""))
        assertTrue(settle { activity.isAt(R.id.profileFragment) && "Vera" in activity.texts() })
        activity.openLinkedAccounts()
        activity.tap("Facebook")
        tapInDialog(activity.getString(R.string.app_yes))
        // The server refuses to unlink the last sign-in method, and the row stays marked as
        // connected.
        assertTrue(awaitDialog("Please set a password before unlinking your last way to sign in"))
        assertTrue(activity.getString(R.string.app_connected) in activity.texts())
    }

    @Test
    fun deleteTheAccountAfterConfirming() {
        val (activity, email) = loggedIn("delete", "Kai")
        activity.tap(R.string.app_delete_profile)
        tapInDialog(activity.getString(R.string.layout_cancel))
        // backendLogin returning non-null shows the account still accepts a login after Cancel.
        assertTrue("cancel keeps the account", backendLogin(email) != null)
        activity.tap(R.string.app_delete_profile)
        tapInDialog(activity.getString(R.string.layout_delete))
        assertTrue(settle { activity.isAt(R.id.profileDeleteConfirmDialog) })
        // After Delete the account can no longer log in, and the profile falls back to the guest
        // view.
        assertNull(backendLogin(email))
        assertTrue(activity.getString(R.string.layout_log_in) in activity.texts())
    }
}
