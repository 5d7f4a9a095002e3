/*
 * Starts the application: it builds the Hilt singleton component, takes the app config and
 * preferences from it, and keeps config.currentActivity set to the most recently started activity.
 * onCreate also plants a debug Timber tree, sends AppHooks.handler events to ItemAction, sets
 * Realm's default configuration with initial data and writes allowed on the UI thread, and
 * registers a default network callback. Activity callbacks are registered before super.onCreate,
 * so config has to be filled in by then.
 */
package com.galnobex.openai.chatgpt.common

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import actions.ItemAction
import app.di.AppConfig as Config
import app.di.SingletonComponent
import app.core.NetworkStateCallback
import app.database.RealmSetup
import app.module.AppModule
import app.prefs.AppPrefs as PreferencesStore
import app.util.ApplicationHolder
import app.util.AppHooks
import dagger.hilt.android.HiltAndroidApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.reactivex.functions.Consumer
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class App : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver,
    GeneratedComponentManagerHolder {

    /** Holds the app's singleton component, built on first use. */
    private val componentManager = ApplicationComponentManager {
        // This runs only when generatedComponent() is first called, and onCreate makes that call
        // before anything else.
        SingletonComponent(AppModule(), ApplicationHolder(this))
    }

    @Inject
    lateinit var config: Config

    @Inject
    lateinit var preferencesStore: PreferencesStore

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // This relies on onCreate having set config before any activity can start.
        config.currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {}

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // This first call builds the component, and the cast assumes the manager produced a
        // SingletonComponent.
        val component = generatedComponent() as SingletonComponent
        config = component.networkRepositoryProvider.get() as Config
        preferencesStore = component.preferencesProvider.get() as PreferencesStore
        registerActivityLifecycleCallbacks(this)
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        AppHooks.handler = Consumer { ItemAction.INSTANCE.invoke(it) }
        Realm.init(this)
        val configuration = RealmConfiguration.Builder()
            .initialData(RealmSetup(9))
            .allowWritesOnUiThread(true)
            .build()
        Realm.setDefaultConfiguration(configuration)
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkRequest = NetworkStateCallback(0, this)
        connectivityManager?.registerDefaultNetworkCallback(networkRequest)
    }
}
