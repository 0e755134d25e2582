/*
 * Builds the map screen's state once, at construction, from the tours it receives. Tours whose
 * coordinates do not convert to a LatLng are dropped. It then publishes the tours it kept and
 * their points, plus either bounds covering every point or one single point, and sets the
 * selection to position 0. Each piece of state is exposed only as read-only LiveData, and the
 * selected position can change later through setSelectedTourPosition.
 */
package com.dorrelio.android.mobileapp.view.tour.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.data.tour.TourRepository
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.internal.LatLngBoundsUtil
import com.dorrelio.android.mobileapp.internal.toLatLng
import com.dorrelio.android.mobileapp.view.base.CommonViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class ShowOnMapViewModel(tourRepository: TourRepository, tours: Array<Tour>)
  : CommonViewModel() {

    private val latLngBounds = MutableLiveData<LatLngBounds>()
    private val singleLatLng = MutableLiveData<LatLng>()
    private val initialTours = MutableLiveData<List<Tour>>()
    private val tourPoints = MutableLiveData<List<LatLng>>()
    private val selectedTourPosition = MutableLiveData<Int>()

    /**
     * Taken from the repository once and exposed so the screen can format prices.
     */
    val currencyManager: CurrencyManager = tourRepository.currencyManager

  init {
    // Only tours with convertible coordinates are kept, so index i in initialTours matches index i
    // in tourPoints and the selected position.
    val tourList = tours.filter { it.coordinates.toLatLng() != null }
    initialTours.postValue(tourList)
    // With no valid tours, only the empty list is posted: no points, no bounds, no single point
    // and no selection.
    if (tourList.isNotEmpty()) {
      val points = tourList.map { it.coordinates.toLatLng()!! }
      tourPoints.postValue(points)
      // For example, three tours give bounds around all three points, while one tour gives just
      // singleLatLng. Observers receive only one of the two.
      if (points.size > 1)
        latLngBounds.postValue(LatLngBoundsUtil.generateLatLngBounds(points))
      else
        singleLatLng.postValue(points[0])
      setSelectedTourPosition(0)
    }
  }

  fun observeLatLngBounds(): LiveData<LatLngBounds> {
    return latLngBounds
  }

  fun observeSingleLatLng(): LiveData<LatLng> {
    return singleLatLng
  }

  fun observeInitialTours(): LiveData<List<Tour>> {
    return initialTours
  }

  fun observeTourPoints(): LiveData<List<LatLng>> {
    return tourPoints
  }

  fun observeSelectedTourPosition(): LiveData<Int> {
    return selectedTourPosition
  }

  fun setSelectedTourPosition(position: Int) {
    selectedTourPosition.postValue(position)
  }
}
