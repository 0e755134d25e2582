package com.dorrelio.android.mobileapp

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): brings up the stub backend and the app in Robolectric from its launcher activity, lets the
 * first screens settle, prints the texts on screen and saves a screenshot to target/start-screenshot.png.
 * Not a test: Surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun run() {
        StubBackend.start()
        val activity = launchApp().get()
        settle(System.getProperty("start.settleMs", "8000").toLong())
        val root = activity.window.decorView
        println("Texts on screen:")
        shownTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
