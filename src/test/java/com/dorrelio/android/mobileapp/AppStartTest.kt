/*
 * Starts the stub backend and launches the app from its manifest launcher entry. Then checks that
 * the result is AppActivity, that a Koin context exists, and that the bottom navigation has five
 * items.
 */
package com.dorrelio.android.mobileapp

import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.custom.BottomNavigationViewExtended
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        // Stops Koin after each test so the next launch can start its own context.
        stopKoin()
    }

    @Test
    fun launcherStartsAppActivityWithKoinAndBottomNavigation() {
        StubBackend.start()
        val activity = launchApp().get()
        assertTrue(activity is AppActivity)
        assertNotNull(GlobalContext.getOrNull())
        val bottomNav = activity.findViewById<BottomNavigationViewExtended>(R.id.bottomNavView)
        assertTrue(bottomNav.menu.size() == 5)
    }
}
