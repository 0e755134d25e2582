/*
 * Starts Koin once per process when Android creates the Application, registering appModules so
 * injected dependencies resolve with this app as context.
 */
package com.dorrelio.android.mobileapp

import android.app.Application
import com.dorrelio.android.mobileapp.di.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class DorrelioApp : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@DorrelioApp)
            modules(appModules)
        }
    }
}
