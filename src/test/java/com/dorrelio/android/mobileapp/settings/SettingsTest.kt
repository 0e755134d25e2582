package com.dorrelio.android.mobileapp.settings

import android.app.Activity
import android.content.res.Configuration
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.booking.top
import com.dorrelio.android.mobileapp.data.datasource.local.preference.SharedPreferencesStorage
import com.dorrelio.android.mobileapp.data.datasource.local.room.RoomDbStorage
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.settings.languages.LanguagesFragment
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Spanish is kept and applied (the activity is recreated), cities and currencies come again in Spanish, the
 * interface texts are Spanish; and English again. */
    @Test
    fun changeLanguageToSpanishRefetchesCitiesAndCurrencies() {
        StubBackend.start()
        val app = launchApp()
        val tours: TourRepository = GlobalContext.get().get()
        settle { tours.searchCity("Barcelona").isNotEmpty() }
        openProfile(app.get())
        tapText(app.get(), "Settings")
        assertTrue(waitFor(app.get(), "Eng"))
        // Empty the stored currencies, so that their return shows they were fetched again.
        GlobalContext.get().get<RoomDbStorage>().updateCurrencies(emptyList())
        tapText(app.get(), "Eng")
        val before = app.get()
        tapText(app.get(), "Spanish")
        assertTrue(settle { tours.searchCity("Barcelona").firstOrNull()?.country == "España" && tours.getCurrencies().size == 3 })
        assertTrue(app.get() !== before)
        assertEquals("es", app.get().resources.configuration.locales[0].language)
        val languages = top(app.get()) as LanguagesFragment
        assertTrue(languages.binding!!.spanishCheckbox.isChecked)
        // Every interface text shown is Spanish now: the languages, Settings, Profile (with the bottom bar), the help
        // centre and the main screen.
        assertEquals(emptyList<String>(), englishShown(app.get()))
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), "Esp"))
        assertEquals(emptyList<String>(), englishShown(app.get()))
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), app.get().getString(R.string.frag_profile_help_center)))
        assertEquals(emptyList<String>(), englishShown(app.get()))
        tapText(app.get(), app.get().getString(R.string.frag_profile_help_center))
        assertEquals(emptyList<String>(), englishShown(app.get()))
        app.get().onBackPressed()
        settle(1_000)
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), app.get().getString(R.string.layout_discover_free_tours_with_local_guides)))
        assertEquals(emptyList<String>(), englishShown(app.get()))

        // and English again after switching back
        openProfile(app.get())
        tapText(app.get(), app.get().getString(R.string.app_settings))
        tapText(app.get(), "Esp")
        tapText(app.get(), app.get().getString(R.string.app_english))
        assertTrue(settle { app.get().resources.configuration.locales[0].language == "en" })
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), "Eng"))
        assertTrue(texts(app.get()).containsAll(listOf("Settings", "Language")))
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), "Help center"))
        assertTrue(texts(app.get()).containsAll(listOf("Explore", "Profile")))
    }

    /** The app's own English interface texts (res/values), less the few that Spanish spells alike; read once a test. */
    private val englishTexts: Set<String> by lazy {
        val app = RuntimeEnvironment.getApplication()
        val english = app.createConfigurationContext(Configuration().apply { setLocale(Locale.ENGLISH) }).resources
        val names = listOf("strings", "layouts").flatMap { file ->
            Regex("<string name=\"(\\w+)\"").findAll(File("src/main/res/values/$file.xml").readText()).map { it.groupValues[1] }.toList()
        }
        names.map { english.getString(app.resources.getIdentifier(it, "string", app.packageName)) }.toSet() -
            setOf("Dorrelio", "Tour", "No", "General", "Google Pay")
    }

    /** Shown texts that are English interface texts. */
    private fun englishShown(activity: Activity): List<String> = texts(activity).filter { it in englishTexts }

    /** The list (without RUB), the search box, and picking a currency saves it with its rate. */
    @Test
    fun changeCurrencyBySearchAndSelection() {
        StubBackend.start()
        val app = launchApp()
        val tours: TourRepository = GlobalContext.get().get()
        settle { tours.getCurrencies().isNotEmpty() }
        openProfile(app.get())
        tapText(app.get(), "Settings")
        assertTrue(waitFor(app.get(), "EUR"))
        tapText(app.get(), "EUR")
        assertTrue(waitFor(app.get(), "US dollar (USD)"))
        // Zero the stored dollar rate, so that its return shows the rate was fetched for the new choice.
        GlobalContext.get().get<RoomDbStorage>().updateCurrencyByCode("USD", 0.0)
        view<EditText>(app.get(), R.id.searchEt).setText("dollar")
        settle(500)
        val list = view<RecyclerView>(app.get(), R.id.currenciesRv)
        assertEquals(1, list.adapter!!.itemCount)
        tapText(app.get(), "US dollar (USD)")
        assertTrue(list.getChildAt(0).findViewById<RadioButton>(R.id.checkRb).isChecked)
        assertTrue(settle { tours.currencyManager.currentCurrency.code == "USD" })
        assertEquals(1.08, tours.currencyManager.currentCurrency.rate, 0.0)
        app.get().onBackPressed()
        assertTrue(waitFor(app.get(), "USD"))
    }

    /** A saved RUB, no longer stored, falls back to EUR; search matches the sign as well, RUB stays out of the list
     * though "rub" is in its title, and an empty box shows all. */
    @Test
    fun currencySearchMatchesSignLeavesOutRubAndClearsBack() {
        StubBackend.start()
        SharedPreferencesStorage(RuntimeEnvironment.getApplication()).saveSelectedCurrencyCode("RUB")
        val activity = launchApp().get()
        openProfile(activity)
        tapText(activity, "Settings")
        tapText(activity, "EUR")
        assertTrue(waitFor(activity, "Euro (EUR)"))
        val search = view<EditText>(activity, R.id.searchEt)
        val shown = { settle(300); texts(activity).filter { "(" in it } }
        search.setText("£")
        assertEquals(listOf("British pound (GBP)"), shown())
        search.setText("rub")
        assertEquals(emptyList<String>(), shown())
        search.setText("")
        assertEquals(listOf("British pound (GBP)", "Euro (EUR)", "US dollar (USD)"), shown())
    }
}
