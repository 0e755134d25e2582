/*
 * Hosts the app's navigation graph and its bottom bar, and shows or hides the bar as destinations
 * change. Each destination change goes to AppViewModel, which records the destination id in the
 * auth repository and posts a visibility value. The activity observes that value and moves the nav
 * host's bottom constraint along with the bar. A launch intent flagged for navigation is replayed
 * once a top-level tab is shown, and new intents are handled at once. A force-update event from
 * the dispatcher opens the update graph.
 */
package com.dorrelio.android.mobileapp.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ActivityAppBinding
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.rasalexman.kdispatcher.IKDispatcher
import com.rasalexman.kdispatcher.Notification
import com.rasalexman.kdispatcher.subscribe
import com.rasalexman.kdispatcher.unsubscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppActivity : LocalizationActivity(), IKDispatcher {

    private val viewModel: AppViewModel by viewModel()
    private lateinit var binding: ActivityAppBinding
    private lateinit var navController: NavController
    /**
     * Gets results forwarded from onActivityResult only for request code 101 with non-null data;
     * while null, those results are dropped.
     */
    var payFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The same eventListener reference is passed to unsubscribe in onDestroy. Subscribed before
        // the layout, whose nav host starts the splash sync that may already be answered 303.
        subscribe("KD_EVENT_FORCE_UPDATE", 1, eventListener)
        binding = ActivityAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setUpBottomNavigation reads the lateinit navController, so it must run after
        // setUpNavigation.
        setUpNavigation()
        setUpBottomNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNavigationIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 101) {
                payFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun handleNavigationIntent(intent: Intent?) {
        // Returns when the intent is null; a missing flag reads as false, so nothing happens.
        val isNavigationIntent = intent?.getBooleanExtra(IS_NAVIGATION_KEY, false) ?: return

        if (isNavigationIntent) {
            // A missing destination extra comes through as 0.
            val destinationId = intent.getIntExtra(NAVIGATION_DESTINATION_KEY, 0)
            val bundle = intent.getBundleExtra(NAVIGATION_BUNDLE_KEY)
            navController.safeNavigate(destinationId, bundle)
            // Clears the activity intent so the destination listener does not replay the same
            // navigation on every later tab change.
            setIntent(null)
        }
    }

    private fun setUpNavigation() {
        // Returns early if no NavHostFragment has this id, which leaves navController unset.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.appNavigation) as NavHostFragment? ?: return
        navController = navHostFragment.navController
    }

    private fun setUpBottomNavigation() {
        binding.bottomNavView.apply {

            setupWithNavController(navController)
            // Once the bar has been shown, the nav host's bottom is pinned to the bar's top so
            // content ends above the bar.
            onShowed = {
                ConstraintSet().apply {
                    clone(binding.parentCl)
                    connect(
                        com.dorrelio.android.mobileapp.R.id.appNavigation,
                        ConstraintSet.BOTTOM,
                        com.dorrelio.android.mobileapp.R.id.bottomNavView,
                        ConstraintSet.TOP,
                        0
                    )
                    applyTo(binding.parentCl)
                }
            }
        }

        viewModel.bottomNavigationVisibility.observe(this) {
            ConstraintSet().apply {
                // Only the bar is shown here; the nav host is anchored to it in the onShowed
                // callback.
                if (it == View.VISIBLE) {
                    binding.bottomNavView.show()
                } else {
                    // Any other value, GONE or null, stretches the nav host to the parent's bottom
                    // before hiding the bar.
                    clone(binding.parentCl)
                    connect(
                        R.id.appNavigation,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    applyTo(binding.parentCl)
                    binding.bottomNavView.hide()
                }
            }
        }
        // The five tab destinations show the bar and replay any pending navigation intent; every
        // other destination hides the bar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.setCurrentDestinationId(destination.id)
            when (destination.id) {
                R.id.mainScreenFragment,
                R.id.toursNearbyFragment,
                R.id.favedToursFragment,
                R.id.myBookingsFragment,
                R.id.profileFragment -> {
                    viewModel.showBottomNav()
                    handleNavigationIntent(intent)
                }

                else -> {
                    viewModel.hideBottomNav()
                }
            }
        }

        binding.bottomNavView.apply {
            setOnNavigationItemSelectedListener {
                val mainFragment = R.id.mainScreenFragment
                // Popping to the main screen, not inclusive, keeps the back stack short: going
                // from main to tours nearby and then to profile leaves main then profile.
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(
                        mainFragment,
                        inclusive = false
                    )
                    .build()
                navController.navigate(it.itemId, null, navOptions)
                // Returning true marks the tapped item as selected.
                true
            }
            setOnNavigationItemReselectedListener {
                // Reselecting the current tab does nothing
            }
        }
    }

    fun selectBottomNavTab(destinationId: Int) {
        binding.bottomNavView.selectedItemId = destinationId
    }

    fun changeStatusBarColor(color: Int) {
        // color is a resource id, resolved here to a color value.
        window.statusBarColor = getColor(color)
    }

    private val eventListener = ::eventHandler

    private fun eventHandler(notification: Notification<Any>) {
        when (notification.eventName) {
            "KD_EVENT_FORCE_UPDATE" -> runOnUiThread {
                navController.navigate(R.id.action_global_update_navigation)
            }
        }
    }

    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            // Back on the main screen closes the whole task instead of popping the stack.
            R.id.mainScreenFragment -> finishAndRemoveTask()
            else -> super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // 0 stands for no current destination while the activity is paused.
        viewModel.setCurrentDestinationId(0)
    }

    override fun onResume() {
        super.onResume()
        // Restores the current destination id, or 0 when there is none.
        viewModel.setCurrentDestinationId(navController.currentDestination?.id ?: 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe("KD_EVENT_FORCE_UPDATE", eventListener)
    }
}
