/*
 * Inflates every XML layout under src/main/res/layout inside an AppCompatActivity that uses the
 * app theme. Where a generated binding class can be loaded by name it inflates through that class,
 * and otherwise through the layout resource id. Each root goes into one shared FrameLayout, is
 * measured and laid out at a fixed size, then removed. Any exception is recorded under the
 * layout's name together with its innermost cause, and the test fails if anything was recorded.
 */
package com.dorrelio.android.mobileapp.infra

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dorrelio.android.mobileapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates, binds through its binding class where one exists, and lays out. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @After
    fun tearDown() {
        // Koin is global, so stopping it here lets the next test's Application start its graph
        // again without clashing with this one.
        stopKoin()
    }

    @Test
    fun everyLayoutInflatesAndBinds() {
        // The theme is set before setup() runs onCreate, so AppCompat and Material widgets in the
        // layouts inflate with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }
            .setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val inflater = activity.layoutInflater
        // The path is relative to the working directory, which under Gradle is the module
        // directory; "item_tour.xml" becomes "item_tour".
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = names.mapNotNull { name ->
            runCatching {
                // Each snake_case part is capitalised and the parts joined, so "item_tour" gives
                // "...databinding.ItemTourBinding".
                val binding = "com.dorrelio.android.mobileapp.databinding." +
                    name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                val bindingClass = runCatching { Class.forName(binding) }.getOrNull()
                val root = if (bindingClass == null) {
                    inflater.inflate(activity.resources.getIdentifier(name, "layout", activity.packageName), parent, false)
                } else {
                    // Boolean::class.java is the primitive boolean, which matches the static
                    // inflate(LayoutInflater, ViewGroup, boolean) of a binding class.
                    val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    bindingClass.getMethod("getRoot").invoke(inflate.invoke(null, inflater, parent, false)) as View
                }
                parent.addView(root)
                // Measuring and laying out at an exact 1080x1920 runs onMeasure and onLayout, so
                // errors that only appear then are caught as well.
                parent.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                parent.layout(0, 0, 1080, 1920)
                // The parent is cleared so that the next layout is measured on its own.
                parent.removeAllViews()
            }.exceptionOrNull()?.let { e ->
                parent.removeAllViews()
                "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // Comparing the joined failures with "" makes the assertion message list every failing
        // layout at once.
        assertEquals("", failures.joinToString("\n"))
        // The count check catches a wrong or empty layout directory, which would otherwise pass
        // with no failures.
        assertTrue(names.size > 131)
    }
}
