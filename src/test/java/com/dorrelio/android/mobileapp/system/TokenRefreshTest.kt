/*
 * Checks how the app deals with an expired access token. A 401 answer leads to auth/refresh and a
 * retry of the request. A failed refresh logs the user out and clears the stored push token. Both
 * tests share openBookingsWithExpiredToken, which gives tokens a 2-second lifetime and logs a new
 * account in. It then sleeps past that lifetime and opens My bookings, so the app's next
 * authorized request carries the stale token.
 */
package com.dorrelio.android.mobileapp.system

import android.view.View
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.account.appToken
import com.dorrelio.android.mobileapp.account.logIn
import com.dorrelio.android.mobileapp.account.newAccount
import com.dorrelio.android.mobileapp.account.openProfileTab
import com.dorrelio.android.mobileapp.account.stub
import com.dorrelio.android.mobileapp.data.auth.AuthRepository
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.view.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A request answered 401 refreshes the access token (auth/refresh) and is retried; a failed refresh logs out. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Logs a new account in with short-lived tokens, lets the token expire and opens the My bookings tab. */
    private fun openBookingsWithExpiredToken(env: Map<String, String>): Pair<AppActivity, String> {
        // The test's own settings come last, so they can override the defaults; a
        // REFRESH_TTL_SECONDS of 0 makes the refresh fail too.
        StubBackend.start(mapOf("TOKEN_TTL_SECONDS" to "2") + env)
        val activity = openProfileTab()
        // A push token is stored first, so clearing it on logout can be seen.
        firebaseIssuesToken("push-token-2")
        activity.logIn(newAccount("refresh"))
        val expired = appToken()
        // 2.5 s outlasts the 2 s lifetime, so the token is surely expired.
        Thread.sleep(2_500)
        activity.selectBottomNavTab(R.id.myBookingsFragment)
        return activity to expired
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        val (activity, expired) = openBookingsWithExpiredToken(emptyMap())
        // The empty bookings card, with no error dialog, shows the retried request succeeded.
        assertTrue(settle { activity.findViewById<View>(R.id.emptyCard)?.isShown == true })
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertNotEquals(expired, appToken())
        // The refreshed token must be accepted by the backend.
        assertEquals(200, stub("GET", "auth/account", token = appToken()).first)
    }

    @Test
    fun failedRefreshLogsTheUserOut() {
        val (activity, _) = openBookingsWithExpiredToken(mapOf("REFRESH_TTL_SECONDS" to "0"))
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        // A failed refresh must leave both the access token and the push token empty.
        assertEquals("", appToken())
        assertEquals("", GlobalContext.get().get<AuthRepository>().getFcmToken())
        ShadowDialog.getLatestDialog().dismiss()
        activity.selectBottomNavTab(R.id.profileFragment)
        // The login button shows the user is logged out.
        assertTrue(settle { activity.findViewById<View>(R.id.loginBt)?.isShown == true })
    }
}
