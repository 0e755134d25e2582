/*
 * Drives the main screen, which holds a horizontally snapping carousel of recently viewed tours, a
 * vertical list of popular cities, a search entry and a rate-us dialog. The fragment is the click
 * listener for both adapters and turns clicks into navigation actions or an external view intent.
 * Data flows one way. onViewCreated asks MainScreenViewModel for cities, onResume asks for
 * recently viewed tours, and LiveData observers fill the adapters and make their layouts visible
 * with an animation. The view model also signals when the rating dialog should appear, and the
 * dialog's buttons report the user's choice back to it.
 */
package com.dorrelio.android.mobileapp.view.main.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.analytics.AnalyticsManager
import com.dorrelio.android.mobileapp.data.datasource.model.City
import com.dorrelio.android.mobileapp.data.datasource.model.Tour
import com.dorrelio.android.mobileapp.databinding.DialogRateUsBinding
import com.dorrelio.android.mobileapp.databinding.FragmentMainBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.openGooglePlay
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.main.adapters.PopCitiesAdapter
import com.dorrelio.android.mobileapp.view.main.main.adapters.RecentlyViewedAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainScreenFragment : CommonFragment<FragmentMainBinding>(),
    PopCitiesAdapter.PopCitiesClickListener,
    RecentlyViewedAdapter.TourClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainBinding
        get() = FragmentMainBinding::inflate

    private val viewModel: MainScreenViewModel by viewModel()
    /**
     * Created when the fragment is constructed, with this fragment as listener, so the same
     * instance outlives view recreation and is reattached to each new RecyclerView in initViews.
     */
    private val recentlyViewedAdapter = RecentlyViewedAdapter(this)
    /**
     * lateinit because it is built in initViews. The observers that call setData on it are
     * registered afterwards in initObservers, so it is set by then.
     */
    private lateinit var popularCityAdapter: PopCitiesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cities are requested once per view creation, while recently viewed tours are requested
        // on every onResume, so each return to this screen reloads them.
        viewModel.getCities()
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getRecentlyViewed()
    }

    private fun initViews() {
        binding?.apply {
            searchCard.setOnClickListener {
                findNavController().safeNavigate(
                    MainScreenFragmentDirections.actionMainScreenFragmentToSearchFragment()
                )
            }

            recentlyViewedRv.adapter = recentlyViewedAdapter
            recentlyViewedRv.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
            // The indicator follows the RecyclerView's scroll, and PagerSnapHelper makes
            // horizontal flings settle on one item at a time.
            recentlyViewedIndicator.attachToRecyclerView(recentlyViewedRv)
            PagerSnapHelper().attachToRecyclerView(recentlyViewedRv)

            popularCityAdapter = PopCitiesAdapter(this@MainScreenFragment)
            popularCitysRv.adapter = popularCityAdapter
            popularCitysRv.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
        }
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view, and binding?.apply
        // skips the update when the binding is null.
        viewModel.observeRecentlyViewed().observe(viewLifecycleOwner) { recentlyTours ->
            binding?.apply {
                recentlyViewedLayout.visible()
                recentlyViewedLayout.animation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation)
                // The view model's currencyManager is handed over with each list, so the adapter
                // receives both in one call.
                recentlyViewedAdapter.setData(recentlyTours, viewModel.currencyManager)
            }
        }
        viewModel.observePopularCities().observe(viewLifecycleOwner) { popCities ->
            binding?.apply {
                citysLayout.visible()
                citysLayout.animation =
                    AnimationUtils.loadAnimation(context, R.anim.fade_animation)
                popularCityAdapter.setData(popCities)
            }
        }
        // The emitted value is ignored, and every emission builds and shows a new dialog.
        viewModel.observeShowRateUsDialog().observe(viewLifecycleOwner) {
            showDialog()
        }
    }

    /**
     * The analytics event is logged only while a context is available. Navigation then passes the
     * tour and an empty string to the details destination.
     */
    override fun onTourClicked(tour: Tour, position: Int) {
        context?.apply {
            AnalyticsManager.selectItemRecently(this, tour)
        }

        findNavController().safeNavigate(
            MainScreenFragmentDirections.actionMainScreenFragmentToTourDetailsFragment(tour, "")
        )
    }

    override fun onBecomeGuideClicked() {
        // startActivity throws ActivityNotFoundException if no installed app handles ACTION_VIEW
        // for this URI.
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.guidedwalks.example/signup"))
        startActivity(intent)
    }

    override fun onCityClicked(city: City) {
        // Navigate only while the main screen is still the current destination
        if (findNavController().currentDestination?.id == R.id.mainScreenFragment) {
            findNavController().safeNavigate(
                MainScreenFragmentDirections.actionMainScreenFragmentToSearchListFragment(city)
            )
        }
    }

    private fun showDialog() {
        val dialog = Dialog(requireContext())
        val binding = DialogRateUsBinding.inflate(LayoutInflater.from(requireContext()))

        // The rate button calls setNewAppLaunch before openGooglePlay, and the later button calls
        // clearAppLaunchCounts; both then dismiss.
        binding.rateBt.setOnClickListener {
            viewModel.setNewAppLaunch()
            requireActivity().openGooglePlay()
            dialog.dismiss()
        }

        binding.laterBt.setOnClickListener {
            viewModel.clearAppLaunchCounts()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        // With back-press and outside-touch cancelling disabled, the rate and later buttons are
        // the only ways the user can close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
}
