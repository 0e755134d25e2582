// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp.view.main.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.SplashNavigationDirections

/**
 * The private constructor leaves the companion's factories as the only way to use this class; it
 * holds no state.
 */
class SplashFragmentDirections private constructor() {
  public companion object {
    /**
     * An action with no arguments, leading from the splash screen into the main navigation graph.
     */
    public fun actionSplashFragmentToMainNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_main_navigation)

    /**
     * Forwards to the splash graph's global action, so the update screen is reachable from here as
     * well.
     */
    public fun actionGlobalUpdateNavigation(): NavDirections =
        SplashNavigationDirections.actionGlobalUpdateNavigation()
  }
}
