// Written by hand in the form Safe-Args generates from res/xml/splash_navigation.xml.
package com.dorrelio.android.mobileapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SplashNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalUpdateNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_update_navigation)
  }
}
