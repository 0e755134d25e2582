package com.dorrelio.android.mobileapp.explore

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.StubBackend
import com.dorrelio.android.mobileapp.launchApp
import com.dorrelio.android.mobileapp.settle
import com.dorrelio.android.mobileapp.view.main.main.MainScreenFragment
import com.dorrelio.android.mobileapp.view.tour.details.TourDetailsFragment
import com.dorrelio.android.mobileapp.view.tour.list.SearchListFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test aids of the explore tests: reaching screens the way a user does, and reading the stub backend. */

/** Starts the stub backend afresh (other tests change its state) and the app, and waits for the main screen with its cities. */
fun startOnMain(): FragmentActivity {
    StubBackend.stop()
    StubBackend.start()
    val activity = launchApp().get() as FragmentActivity
    check(settle { (screen(activity) as? MainScreenFragment)?.view?.findViewById<RecyclerView>(R.id.popularCitysRv)?.childCount ?: 0 > 0 }) {
        "main screen with cities not shown"
    }
    return activity
}

/** The fragment shown in the app's NavHost (dialogs excluded). */
fun screen(activity: FragmentActivity): Fragment? =
    activity.supportFragmentManager.findFragmentById(R.id.appNavigation)?.childFragmentManager?.primaryNavigationFragment

/** Waits until the NavHost shows a [T] whose view exists, and returns it. */
inline fun <reified T : Fragment> waitFor(activity: FragmentActivity, ms: Long = 8_000, crossinline ready: (T) -> Boolean = { true }): T {
    var found: T? = null
    settle(ms) { (screen(activity) as? T)?.takeIf { it.view != null && ready(it) }?.also { found = it } != null }
    return checkNotNull(found) { "${T::class.java.simpleName} not shown; shown: ${screen(activity)}" }
}

/** The dialog fragment of type [T] open over the NavHost, if any. */
inline fun <reified T : Fragment> dialog(activity: FragmentActivity): T? =
    activity.supportFragmentManager.findFragmentById(R.id.appNavigation)?.childFragmentManager?.fragments
        ?.filterIsInstance<T>()?.firstOrNull()

/** Opens the tour at [position] of Barcelona's list from the main screen; returns the details view. */
fun openTour(activity: FragmentActivity, position: Int): View {
    tapItem(activity.view(R.id.popularCitysRv), 0)
    val list = waitFor<SearchListFragment>(activity) { it.requireView().findViewById<RecyclerView>(R.id.toursRv).adapter != null }
    tapItem(list.requireView().findViewById(R.id.toursRv), position, R.id.tourCard)
    return waitFor<TourDetailsFragment>(activity) { it.requireView().findViewById<View>(R.id.tourInfoLayout).isShown }.requireView()
}

/** Taps the item of [rv] at [position] (its view [id] if given). */
fun tapItem(rv: RecyclerView, position: Int, id: Int = View.NO_ID) {
    rv.scrollToPosition(position)
    settle(1_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        rv.findViewHolderForAdapterPosition(position) != null
    }
    val item = checkNotNull(rv.findViewHolderForAdapterPosition(position)) { "no item $position" }.itemView
    (if (id == View.NO_ID) item else item.findViewById(id)).performClick()
    settle(500)
}

fun <T : View> Activity.view(id: Int): T = findViewById(id)

/** GET on the stub backend; returns the body. */
fun backendGet(path: String): String =
    (URL("http://localhost:${StubBackend.port}/$path").openConnection() as HttpURLConnection).inputStream.bufferedReader().readText()

/** Taps the map [mapView] where the pin of [at] is drawn (just above its anchor). */
fun tapPin(mapView: MapView, at: LatLng) {
    val point = googleMap(mapView).projection.toScreenLocation(at)
    mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y - 5f, 0))
    mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 5f, 0))
    settle(500)
}

/** POST on the stub backend (its stub/ routes); returns the body. */
fun backendPost(path: String): String =
    (URL("http://localhost:${StubBackend.port}/$path").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        inputStream.bufferedReader().readText()
    }

/** The markers the stand-in map of [mapView] draws. */
@Suppress("UNCHECKED_CAST")
fun pins(mapView: MapView): List<Marker> =
    (GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(googleMap(mapView)) as List<Marker>).toList()

private fun googleMap(mapView: MapView): GoogleMap {
    var map: GoogleMap? = null
    mapView.getMapAsync { map = it }
    settle(200) { map != null }
    return map!!
}

/** Waits for a shown dialog holding the button [id] (the app's own dialogs, not the Play-services one) and taps it. */
fun tapDialogButton(id: Int, ms: Long = 3_000) {
    var button: View? = null
    settle(ms) {
        button = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }?.findViewById(id)
        button != null
    }
    checkNotNull(button) { "no dialog with button $id" }.performClick()
    settle(300)
}
