/*
 * Covers the payments screen for the logged-in demo user. The first test creates a paid booking
 * for the demo account, then checks that its row shows the tour, date, time and price. Opening the
 * row writes the receipt PDF into the cache directory, and the test reads the file from there.
 * Saving goes through the system document picker, and the bytes written to the chosen URI must
 * equal the cached file. The second test expects the empty notice and an adapter with no items.
 */
package com.dorrelio.android.mobileapp.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.booking.loginDemo
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.tapText
import com.pdfview.PDFView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A logged-in user's payment is listed; its receipt PDF is shown and saved where the user picks. */
    @Test
    fun paymentsListAndReceiptPdf() {
        StubBackend.start()
        val activity = launchApp().get()
        loginDemo()
        // The paid booking's ISO date is formatted with the full month name, a two-digit day and a
        // four-digit year in the default locale, the same way the row shows it.
        val date = LocalDate.parse(paidBookingForDemo()).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault()))
        openProfile(activity)
        tapText(activity, "Payments")
        assertTrue(waitFor(activity, "Montjuic by Bike"))
        assertTrue(texts(activity).containsAll(listOf("$date, 10:00 AM", "€30")))
        tapText(activity, "Montjuic by Bike")
        val pdfView = view<PDFView>(activity, R.id.pdfView)
        // The PDF view's text holds the receipt's file name in the cache directory, which is read
        // below.
        assertTrue(settle { pdfView.text.isNotEmpty() })
        val file = File(activity.cacheDir, pdfView.text.toString())
        val pdf = file.readBytes()
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text
        // without decoding errors.
        assertTrue(String(pdf, Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "Payment for: Montjuic by Bike" in it })

        tapText(activity, "Save")
        // Robolectric records the picker intent that Save starts, which lets the test answer it.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        // The suggested file name is "payment_" followed by digits, for example "payment_42.pdf".
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("payment_\\d+\\.pdf")))
        val target = Uri.parse("content://documents/receipt.pdf")
        val saved = ByteArrayOutputStream()
        // The output stream is registered for the target URI, so whatever the app writes there
        // lands in saved.
        shadowOf(activity.contentResolver).registerOutputStream(target, saved)
        // Returning RESULT_OK with the target URI gives the app the place the user picked.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(target))
        settle(300)
        // The saved bytes must equal the cached receipt exactly.
        assertArrayEquals(pdf, saved.toByteArray())
    }

    /** A logged-in user without payments gets the empty notice instead of a list. */
    @Test
    fun noPaymentsShowsTheEmptyNotice() {
        StubBackend.start()
        val activity = launchApp().get()
        loginDemo()
        openProfile(activity)
        tapText(activity, "Payments")
        assertTrue(waitFor(activity, "No payments yet"))
        // No payment rows are bound when the notice is shown.
        assertEquals(0, view<RecyclerView>(activity, R.id.paymentsRV).adapter!!.itemCount)
    }
}
