/*
 * Checks the path from an incoming dynamic link to a screen of the app. Each test builds a
 * browser-style link whose afl parameter carries the app link, and lets the package manager
 * resolve it. It then runs DeepLinkDispatcherActivity on that link and creates the AppActivity the
 * dispatcher started. The NavController's destination and back-stack arguments are compared with
 * the expected screen. The stub backend is started before every test and Koin stopped after it, so
 * each activity starts from a fresh dependency graph.
 */
package com.dorrelio.android.mobileapp.system

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.deeplink.DeepLinkDispatcherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A dynamic link opens DeepLinkDispatcherActivity, which routes it into AppActivity. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Runs before each test, so the activities built here always have a backend to reach.
     */
    @Before
    fun setUp() = StubBackend.start()

    @After
    fun tearDown() {
        // Clears Koin's global context, so the next test's app can start it again.
        stopKoin()
    }

    /** A dynamic link as the browser hands it over, with the app link target in `afl`. */
    private fun dynamicLink(afl: String?): Uri = Uri.parse("https://dorrelio.page.link/").buildUpon()
        .appendQueryParameter("link", "https://dorrelio.example/app")
        .apply { afl?.let { appendQueryParameter("afl", it) } }.build()

    /** Opens [link] as the system does (the activity its intent resolves to); answers the AppActivity it starts. */
    private fun open(link: Uri): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // The !! fails the test if no activity handles the intent; the assertion that follows
        // proves the manifest sends the link to the dispatcher.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(DeepLinkDispatcherActivity::class.java.name, target.name)
        // setClassName makes the intent explicit for the resolved component; setup() takes the
        // dispatcher through create, start and resume.
        val dispatcher = Robolectric.buildActivity(DeepLinkDispatcherActivity::class.java, intent.setClassName(app, target.name)).setup()
        settle(200)
        // The dispatcher must finish itself once it has forwarded the link.
        assertTrue(dispatcher.get().isFinishing)
        // nextStartedActivity yields the intent the dispatcher started, and that intent is used to
        // build AppActivity with the same data.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AppActivity::class.java, next).setup().get()
    }

    @Test
    fun linksOpenTheirScreens() {
        // The review segment is URL-safe Base64 of a JSON object without line breaks; the expected
        // arguments below (bookId 42, bookTitle "Gothic Quarter") come from that object, while
        // "not-a-review" is not such an encoding and must land on the main screen.
        val review = Base64.encodeToString("""{"bid":42,"name":"Gothic Quarter"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val cases = listOf(
            "https://dorrelio.example/reset/r3s37" to R.id.setNewPassFragment,
            "https://dorrelio.example/auth/ac71v" to R.id.activateAccountFragment,
            "https://dorrelio.example/review/$review" to R.id.postReviewFragment,
            "https://dorrelio.example/review/not-a-review" to R.id.mainScreenFragment,
            "https://dorrelio.example/tours/1" to R.id.mainScreenFragment
        )
        for ((afl, destination) in cases) {
            val activity = open(dynamicLink(afl))
            // The afl string is the assertion message, so a failure names its case.
            assertTrue(afl, settle { activity.destinationId() == destination })
            val args = activity.navArguments()
            // The review case checks the decoded fields and the main screen needs no arguments;
            // any other case, e.g. ".../reset/r3s37", must pass its last path segment "r3s37" as
            // credentialToken.
            when (destination) {
                R.id.postReviewFragment -> {
                    assertEquals(42L, args?.getLong("bookId"))
                    assertEquals("Gothic Quarter", args?.getString("bookTitle"))
                }
                R.id.mainScreenFragment -> Unit
                else -> assertEquals(Uri.parse(afl).lastPathSegment, args?.getString("credentialToken"))
            }
        }
    }

    @Test
    fun linkWithoutAflFallsBackToTheMainScreen() {
        // With null, the apply block adds no afl parameter at all, and the app must still open the
        // main screen.
        val activity = open(dynamicLink(null))
        assertTrue(settle { activity.destinationId() == R.id.mainScreenFragment })
    }
}
