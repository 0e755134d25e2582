// Plain stand-ins for play-services-maps' MapView and SupportMapFragment (Google Play services is
// not in the host): the view owns one stand-in GoogleMap, hands it to getMapAsync at once (posted to
// the main looper), draws its circles and markers on a plain background and passes taps to it.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val map = GoogleMap(this)
    private val handler = Handler(Looper.getMainLooper())

    init {
        setWillNotDraw(false)
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        handler.post { callback.onMapReady(map) }
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    fun onLowMemory() {}

    override fun onDraw(canvas: Canvas) = map.draw(canvas)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) map.tap(event.x, event.y)
        return true
    }
}

class SupportMapFragment : Fragment() {
    private var mapView: MapView? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { view ->
            mapView = view
            pending.forEach { view.getMapAsync(it) }
            pending.clear()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val view = mapView
        if (view != null) view.getMapAsync(callback) else pending.add(callback)
    }
}
