package com.galnobex.openai.chatgpt.common

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.callbacks.AppCallback
import app.core.Config
import app.core.NetworkStateCallback
import app.database.RealmSetup
import app.storage.PreferencesStore
import app.util.AppHooks
import dagger.hilt.android.HiltAndroidApp
import io.realm.G_2
import io.realm.d_2
import io.realm.w_2
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects config and preferencesStore during super.onCreate, so they are usable only after
 * that call returns.
 */
@HiltAndroidApp
class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var preferencesStore: PreferencesStore

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    /**
     * Only the start event is tracked, so currentActivity holds the most recently started activity
     * and is not cleared when it stops or is destroyed.
     */
    override fun onActivityStarted(activity: Activity) {
        config.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {}

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppHooks.handler = AppCallback(9)
        // Realm setup is done under the same lock objects the w_2 calls use, so the built
        // configuration is published only after w_2.w has run.
        synchronized(w_2::class.java) {
            w_2.w(this)
        }
        // The configuration is built before it is published to w_2.v, so readers never see a
        // partly set configuration.
        val configuration = G_2(d_2.p).apply {
            i = RealmSetup(9)
            c = true
        }.a()
        synchronized(w_2.u) {
            w_2.v = configuration
        }
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkRequest = NetworkStateCallback(0, this)
        // The default-network callback is registered once for the whole process and is never
        // unregistered here.
        connectivityManager?.registerDefaultNetworkCallback(networkRequest)
    }
}
