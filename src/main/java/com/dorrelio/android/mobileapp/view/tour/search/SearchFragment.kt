/*
 * A city search screen: typing a query asks the view model for matching cities, clearing the query
 * brings back the viewed-history lists, and tapping any city records it as recently viewed and
 * opens its tour list. Observers are registered in onViewCreated before views are wired and
 * history is requested, so the LiveData results land in bound views. On each resume the screen
 * checks whether a location provider is on and whether fine location is granted, shows or hides
 * the matching banners, and asks for the current city only when both hold.
 */
package com.dorrelio.android.mobileapp.view.tour.search

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.databinding.FragmentSearchBinding
import com.dorrelio.android.mobileapp.internal.GPSController
import com.dorrelio.android.mobileapp.internal.GpsUtils
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.addQueryTextChangeListener
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.hideKeyboard
import com.dorrelio.android.mobileapp.view.base.image
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.tour.search.adapter.SearchAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : CommonFragment<FragmentSearchBinding>() {

    private val viewModel: SearchViewModel by viewModel()
    /**
     * The three adapters share one click handler. Each is lazy, so it is first built in initViews,
     * after clickHandler has already been set during construction.
     */
    private val searchAdapter by lazy { SearchAdapter(clickHandler) }
    private val todayAdapter by lazy { SearchAdapter(clickHandler) }
    private val weekAdapter by lazy { SearchAdapter(clickHandler) }

    /**
     * Closes the soft keyboard opened by the search field before leaving for the city's tour list.
     */
    private val clickHandler : (City) -> Unit = { item ->
        requireActivity().hideKeyboard()
        showCityTours(item)
    }

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        initViews()
        // History is requested after setupObservers, so the today and week results reach their
        // adapters.
        viewModel.getHistoryOfViewed()

    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, not only at view creation. Returning from system
        // settings or the GPS prompt therefore refreshes the banners and the current city.
        invokePermissionCheck()
    }

    private fun initViews() {
        binding?.let { b ->
            b.searchView.addQueryTextChangeListener {
                // A non-empty query triggers a search, and the result observer then swaps in the
                // search container. An empty query swaps back to history by hand and refetches it.
                if (it.isNotEmpty())
                    viewModel.searchCity(it)
                else {
                    b.searchContainer.gone()
                    b.historyContainer.visible()
                    viewModel.getHistoryOfViewed()
                }
            }
            b.backIv.setOnClickListener { activity?.onBackPressed() }

            b.todayRecycler.layoutManager = LinearLayoutManager(requireContext())
            b.todayRecycler.adapter = todayAdapter

            b.searchRecycler.layoutManager = LinearLayoutManager(requireContext())
            b.searchRecycler.adapter = searchAdapter

            b.weekRecycler.layoutManager = LinearLayoutManager(requireContext())
            b.weekRecycler.adapter = weekAdapter

            b.searchHistoryBtn.setOnClickListener {
                viewModel.getAllHistory()
            }
        }

    }

    private fun setupObservers() {
        viewModel.observeSearchResult().observe(viewLifecycleOwner) {
            binding?.let { b ->
                b.searchContainer.visible()
                b.historyContainer.gone()
                searchAdapter.updateData(it)
                // The container stays visible even with zero results. For example, a query with no
                // matches leaves the list empty and shows the no-result title instead.
                if (it.isNotEmpty()){
                    b.searchTitle.text = getString(R.string.frag_search_maybe_you_are_looking_for)} else b.searchTitle.text = getString(R.string.frag_search_no_search_result)

                }
        }
        // The today and week containers are only ever made visible here, once data arrives.
        // Nothing in this screen hides them again.
        viewModel.observeTodayViewed().observe(viewLifecycleOwner) {
            binding?.todayContainer?.visible()
            todayAdapter.updateData(it)
        }
        viewModel.observeWeekViewed().observe(viewLifecycleOwner) {
            binding?.weekContainer?.visible()
            weekAdapter.updateData(it)
        }
        viewModel.observeHistoryBtnVisibility().observe(viewLifecycleOwner) { visible ->
            binding?.let { b ->
                if (visible) b.searchHistoryBtn.visible() else b.searchHistoryBtn.gone()
            }
        }
        // The row's click listener navigates with the emitted city `it`. The click lambda's own
        // view parameter is ignored as `_`.
        viewModel.observeCurrentCity().observe(viewLifecycleOwner) {
            binding?.let { b ->
                b.currentCityContainer.root.visible()
                b.currentCityContainer.cityName.text = it.name
                b.currentCityContainer.countryName.text = it.country
                b.currentCityContainer.locationIcon.image(R.drawable.ic_current_location)
                b.currentCityContainer.root.setOnClickListener { _ ->
                    showCityTours(it)
                }
            }
        }
    }

    private fun showCityTours(item: City){
        // The city is recorded as recently viewed before navigation, so the history lists include
        // it on return.
        viewModel.addRecentlyViewedCity(item)
        val action = SearchFragmentDirections.actionSearchFragmentToSearchListFragment(item)
        findNavController().safeNavigate(action)
    }

    private fun invokePermissionCheck() {
        checkGpsEnabled()
        checkPermissions()
    }

    private fun checkPermissions() {
        binding?.let { b ->
            if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The system permission dialog is raised automatically only while the saved
                // first-launch flag says so. On later launches, the user sees only the banner with
                // its button.
                if (viewModel.isFirstLaunch()) {
                    viewModel.saveFirstLaunchInfo()
                    // 9321: location permission request code
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        9321
                    )
                }
                b.permissionContainer.visible()
            } else {
                b.permissionContainer.gone()
                // The current city is fetched only when permission is granted and a provider is
                // on. For example, granted but with GPS off fetches nothing, and the GPS banner
                // stays shown.
                if (isGpsEnable()) {
                        viewModel.getCurrentCity()
                    }
            }
            // These listeners are set again on every resume, replacing the previous ones.
            b.permissionBtn.setOnClickListener { requestPermission() }
            b.gpsBtn.setOnClickListener { GpsUtils.enableGps(requireActivity()) }
        }

    }

    private fun requestPermission() {
        // If the rationale may be shown, the permission is requested again. Otherwise the user is
        // sent to this app's details page in system settings, falling back to the general app list
        // if that screen cannot be opened.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                9321
            )
        } else {
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + requireActivity().packageName)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                startActivity(intent)
            }

        }
    }

    private fun checkGpsEnabled() {
        binding?.let { b ->
            if (isGpsEnable()) {
                b.gpsContainer.gone()
            } else {
                b.gpsContainer.visible()
            }
            // The whole GPS banner is tappable, in addition to gpsBtn, and both call the same
            // enable routine.
            b.gpsContainer.setOnClickListener {
                GpsUtils.enableGps(requireActivity())
            }
        }
    }

    /**
     * Counts as enabled when any location provider is on, not only GPS.
     */
    private fun isGpsEnable() = GPSController.isAnyLocationProviderEnabled(requireContext())
}
