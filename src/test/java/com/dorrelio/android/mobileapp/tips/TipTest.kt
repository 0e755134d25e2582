/*
 * Walks the app under Robolectric through tipping a guide: choosing a suggested or custom amount
 * on the tip screen, then paying on the pay screen. Each test signs a new user up with a booking
 * on the running tour and opens the tip screen through openTipScreen. Stripe's side is played by
 * calling the pay screen's view model directly with a payment method and a success report, while
 * amounts, currencies and limits are checked on screen and in that view model.
 */
package com.dorrelio.android.mobileapp.tips

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.booking.currentDestination
import com.dorrelio.android.mobileapp.booking.selectTab
import com.dorrelio.android.mobileapp.booking.top
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.shownTexts
import com.dorrelio.android.mobileapp.tapIn
import com.dorrelio.android.mobileapp.tapText
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.BookTipPayViewModel
import com.dorrelio.android.mobileapp.view.main.profile.booking.tip.slider.SlideToConfirm
import com.stripe.android.model.PaymentMethod
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** My bookings → Tip the guide → a suggested group amount → pay screen → card, comment, slide → thank-you. */
    @Test
    fun tipTheGuideWithASuggestedAmount() {
        val booking = signUpWithLiveBooking()
        val activity = openTipScreen()
        assertEquals(R.id.bookTipFragment, currentDestination(activity))
        assertTrue("Tapas Trails" in shownTexts(activity.window.decorView))

        tapText(activity, "See suggested tips", 300)
        // The suggestions open as a DialogFragment on top, so its views are found in the dialog's
        // window rather than the activity's.
        val sheet = (top(activity) as DialogFragment).dialog!!.window!!.decorView
        // The Tip button is shown but stays disabled until a suggestion is picked.
        assertTrue(sheet.findViewById<Button>(R.id.tipBt).let { it.isShown && !it.isEnabled })
        tapIn(sheet, "A lunch", 200)
        tapIn(sheet, "Tip", 100)
        await { currentDestination(activity) == R.id.bookTipPayFragment }
        val root = activity.window.decorView
        assertTrue(shownTexts(root).any { it.startsWith("Suggested tip:") && it.endsWith("8") })

        // Stripe's card picker hands back a card; then the user writes a comment and slides to pay.
        val payFragment = top(activity)!!
        // Returns the BookTipPayViewModel held in the pay fragment's ViewModelStore, creating one
        // if none is there.
        val viewModel = ViewModelProvider(payFragment)[BookTipPayViewModel::class.java]
        viewModel.onPaymentReadyToCharge(PaymentMethod.fromJson(JSONObject(
            """{"id":"pm_card_visa","object":"payment_method","type":"card","livemode":false,"card":{"brand":"visa","last4":"4242"}}"""))!!)
        settle(300)
        root.findViewById<EditText>(R.id.commentEt).setText("Gracias, Pablo")
        slide(root.findViewById(R.id.confirmSTC))
        settle(500)
        // The intent is made, but Stripe can't be reached to confirm it: the tip stays unpaid.
        assertEquals(0, stubCall("GET", "auth/account/en/payments", token = booking.token).getJSONArray("data").length())

        // Stripe reports the payment as succeeded: the comment goes out and the thank-you screen follows.
        viewModel.onPaymentSucceeded()
        await { currentDestination(activity) == R.id.tipThankYouFragment }
        assertEquals(R.id.tipThankYouFragment, currentDestination(activity))
        assertTrue("Thank you for your tip!" in shownTexts(activity.window.decorView))
    }

    /** The Continue button waits for an amount; a preset is per person times the group (2 here) and is paid in euro. */
    @Test
    fun continueNeedsAnAmountAndPresetsCountTheGroup() {
        signUpWithLiveBooking(persons = 2)
        val activity = openTipScreen()
        val continueBt = activity.findViewById<Button>(R.id.continueBt)
        assertFalse(continueBt.isEnabled)
        val presets = activity.findViewById<RecyclerView>(R.id.selectRv)
        // Each label is cut down to its euro sign and digits; with the group of 2 the presets read
        // €20, €30 and €40, that is 10, 15 and 20 a head.
        assertEquals(listOf("€20", "€30", "€40"), shownTexts(presets).map { it.filter { c -> c == '€' || c.isDigit() } })
        // Child 1 is the middle preset, €30.
        presets.getChildAt(1).performClick()
        settle(200)
        assertTrue(continueBt.isEnabled)
        assertTrue(continueBt.text.endsWith("30"))
        continueBt.performClick()
        await { currentDestination(activity) == R.id.bookTipPayFragment }
        // The pay screen gets the €30 preset as exactly 30.0 euro.
        assertEquals(30.0, ViewModelProvider(top(activity)!!)[BookTipPayViewModel::class.java].amount, 0.0)
    }

    /** A custom tip is typed in the chosen currency (US dollars here): at least 1 EUR to enable, at most 999 EUR, paid in euro. */
    @Test
    fun customTipKeepsMinAndMaxInTheChosenCurrency() {
        signUpWithLiveBooking()
        val activity = openTipScreen()
        val tours: TourRepository = GlobalContext.get().get()
        // Switching the chosen currency through the repository from Koin, after the tip screen has
        // opened, makes the custom sheet work in US dollars.
        tours.saveSelectedCurrency(tours.getCurrencies().first { it.code == "USD" })
        tapText(activity, "Enter a custom tip", 300)
        val sheet = (top(activity) as DialogFragment).dialog!!.window!!.decorView
        val amount = sheet.findViewById<EditText>(R.id.amountEt)
        val tipBt = sheet.findViewById<Button>(R.id.tipBt)
        typeInto(amount, "0")
        assertEquals("$1", amount.text.toString())
        assertFalse(tipBt.isEnabled) // $1 is 0.93 EUR
        typeInto(amount, "0")
        // $10 is about 9.26 EUR at the 1.08 rate used below, over the 1 EUR minimum.
        assertTrue(tipBt.isEnabled)
        amount.text.clear()
        assertFalse("an empty field tips nothing", tipBt.isEnabled)
        // The digits typed would make 10000; the field holds $1078 instead, the largest whole
        // dollar amount within 999 EUR, as 999 × 1.08 = 1078.92.
        typeInto(amount, "10")
        typeInto(amount, "000")
        assertEquals("$1078", amount.text.toString()) // 999 EUR
        assertEquals("Tip the guide $1,078", tipBt.text.toString())
        tipBt.performClick()
        await { currentDestination(activity) == R.id.bookTipPayFragment }
        // The pay screen receives euro: 1078 / 1.08 = 998.15 EUR.
        assertEquals(1078 / 1.08, ViewModelProvider(top(activity)!!)[BookTipPayViewModel::class.java].amount, 0.001)
        // Shown as whole euro, 998.15 becomes €998.
        assertEquals("€998", activity.findViewById<TextView>(R.id.mainPriceCurrencyTv).text.toString())
    }

    private fun openTipScreen(): Activity {
        val activity = launchApp().get()
        await { currentDestination(activity) == R.id.mainScreenFragment }
        selectTab(activity, R.id.myBookingsFragment)
        await { "Tip the guide" in shownTexts(activity.window.decorView) }
        tapText(activity, "Tip the guide", 100)
        // Three preset rows mean the suggestions have loaded and been laid out before a test reads
        // them.
        await { activity.findViewById<RecyclerView>(R.id.selectRv)?.childCount == 3 }
        return activity
    }

    private fun slide(slider: SlideToConfirm) {
        // Both events share one down time, so the move continues the same gesture.
        val t = SystemClock.uptimeMillis()
        // Down at x = 1, near the left end, then a move to twice the slider's width, past its
        // right end, at half its height, so the thumb crosses the whole track.
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width * 2f).forEach { (action, x) ->
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, slider.height / 2f, 0))
        }
    }
}
