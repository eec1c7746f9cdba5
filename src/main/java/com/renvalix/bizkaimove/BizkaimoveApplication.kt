/*
 * Sets up the whole process once at start. It first tears down any Koin container still running,
 * then starts a new one with the Android context and the network and view-model modules. Finally
 * it initialises the Places SDK with a key read from the application context.
 */
package com.renvalix.bizkaimove

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.renvalix.bizkaimove.di.networkModule
import com.renvalix.bizkaimove.di.viewModelModule
import com.renvalix.bizkaimove.util.getApiKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class BizkaimoveApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // One global Koin per process; a new Application (as in each Robolectric test) replaces it.
        stopKoin()
        startKoin {
            androidContext(this@BizkaimoveApplication)
            modules(networkModule, viewModelModule)
        }
        Places.initialize(applicationContext, getApiKey(applicationContext))
    }
}
