/*
 * Relays process lifecycle changes onto AppBus as sticky events and runs registered callbacks on
 * each process start and stop. register() must be called once to hook both the memory callbacks
 * and the ProcessLifecycleOwner observer; actions can be added before or after it. The network
 * receiver is registered on every start and unregistered when the UI is hidden.
 */
package com.quasabex.tingles.base.services

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.Logger
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LifecycleManager @Inject constructor(
    private val application: Application,
    private val networkListener: NetworkStateReceiver,
    private val appBus: AppBus
) {
    /**
     * Copy-on-write lists let actions be added from any thread, even while a list is being run,
     * without breaking the iteration.
     */
    private val stopActions = CopyOnWriteArrayList<() -> Unit>()
    private val startActions = CopyOnWriteArrayList<() -> Unit>()

    fun register() {
        application.registerComponentCallbacks(object: ComponentCallbacks2 {
            override fun onTrimMemory(level: Int) {
                // TRIM_MEMORY_UI_HIDDEN arrives once all UI is hidden; the receiver unregistered
                // here is registered again by the start action below.
                if(level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    appBus.publishSticky(AppLifecycleEvent.TrimMemoryEvent)
                    networkListener.unregister(application)
                }
            }

            override fun onConfigurationChanged(configuration: Configuration) {}

            override fun onLowMemory() {}
        })

        addStartAction { networkListener.register(application) }

        val process = ProcessLifecycleOwner.get()
        // If the process is already started when this observer is added, Lifecycle replays
        // ON_CREATE and ON_START to it immediately.
        process.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when(event) {
                Lifecycle.Event.ON_CREATE -> appBus.publishSticky(AppLifecycleEvent.CreatedEvent)
                // ON_START fires when the first activity of the process starts, not for each
                // activity.
                Lifecycle.Event.ON_START -> {
                    appBus.publishSticky(AppLifecycleEvent.StartedEvent)
                    startActions.forEach {
                        // Each action runs in its own try, so a failing action is logged and the
                        // rest still run.
                        try {
                            it()
                        } catch (e: Exception) {
                            Logger.Log2.d(e)
                        }
                    }
                }
                // ProcessLifecycleOwner sends ON_STOP after the last activity stops, with a short
                // delay so that configuration changes such as rotation do not trigger it.
                Lifecycle.Event.ON_STOP -> {
                    appBus.publishSticky(AppLifecycleEvent.StoppedEvent)
                    stopActions.forEach {
                        try {
                            it()
                        } catch (e: Exception){
                            Logger.Log2.d(e)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    fun addStopAction(handler: () -> Unit) {
        stopActions.add(handler)
    }

    fun addStartAction(handler: () -> Unit) {
        startActions.add(handler)
    }

    sealed class AppLifecycleEvent {
        object CreatedEvent : AppLifecycleEvent()
        object StartedEvent : AppLifecycleEvent()
        object StoppedEvent : AppLifecycleEvent()
        object TrimMemoryEvent : AppLifecycleEvent()
    }
}
