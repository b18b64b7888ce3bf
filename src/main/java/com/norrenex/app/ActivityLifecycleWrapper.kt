/*
 * Routes Android activity lifecycle events to one of two behaviours, and the constructor used
 * fixes kind for the object's whole life. With kind 0, built from a NorrenexApplication, it keeps
 * a count of started activities on the app, uses that count to decide when to call
 * showLevitatedSphere, and forwards the other events to a proxy whose handler returns null for
 * every call. With kind 1, built from a b0_2 and a Context, it ignores every event except the
 * destruction of that same Context. On that event it clears a and b on the b0_2, calls its c and
 * unregisters itself from the application.
 */
package com.norrenex.app

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import app.base.AppContext
import com.norrenex.app.home.view.reader.audio.AudioPlayerActivity
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import app.shared.b0_2

class ActivityLifecycleWrapper : ActivityLifecycleCallbacks {

    private val kind: Int
    private val target: Any
    private val sharedVmOwner: b0_2?
    private val guardContext: Context?
    private val hostApp: NorrenexApplication?

    constructor(app: NorrenexApplication) {
        // Only this constructor sets hostApp, so the !! in onActivityStarted and onActivityStopped
        // holds because those branches run only when kind is 0.
        kind = 0
        sharedVmOwner = null
        guardContext = null
        hostApp = app
        // No-op callbacks that the unused lifecycle methods delegate to
        target = Proxy.newProxyInstance(
            ActivityLifecycleCallbacks::class.java.classLoader,
            arrayOf(ActivityLifecycleCallbacks::class.java),
            InvocationHandler { _, _, _ -> null }
        ) as ActivityLifecycleCallbacks
    }

    constructor(host: b0_2, guard: Context) {
        kind = 1
        sharedVmOwner = host
        guardContext = guard
        hostApp = null
        target = guard
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> (target as ActivityLifecycleCallbacks).onActivityCreated(activity, savedInstanceState)
            else -> {}
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> (target as ActivityLifecycleCallbacks).onActivityDestroyed(activity)
            else -> {
                // Destruction of any other activity is ignored, so this callback stays registered
                // until the guarded Context itself is destroyed.
                if (guardContext == activity) {
                    val vm = sharedVmOwner!!
                    vm.a = null
                    vm.b = null
                    vm.c()
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> (target as ActivityLifecycleCallbacks).onActivityPaused(activity)
            else -> {}
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> (target as ActivityLifecycleCallbacks).onActivityResumed(activity)
            else -> {}
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> (target as ActivityLifecycleCallbacks).onActivitySaveInstanceState(activity, outState)
            else -> {}
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                val app = hostApp!!
                app.launchCount++
                if (app.launchCount == 1 && !app.debugMode) {
                    if (AppContext.hasSession() && app.appState != null) {
                        if (activity !is AudioPlayerActivity && Settings.canDrawOverlays(activity)) {
                            app.appState!!.connection.showLevitatedSphere()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {
                val app = hostApp!!
                // Storing isChangingConfigurations here makes the next start skip the overlay when
                // the activity is only being recreated, as on rotation.
                app.debugMode = activity.isChangingConfigurations
                app.launchCount--
                if (app.launchCount == 0 && !app.debugMode) {
                    app.javaClass
                }
            }
            else -> {}
        }
    }

    private fun onCreated(activity: Activity, savedInstanceState: Bundle) {}

    private fun onDestroyed(activity: Activity) {}

    private fun onPaused(activity: Activity) {}

    private fun onSaveState(activity: Activity, outState: Bundle) {}

    private fun onStarted(activity: Activity) {}

    private fun onStopped(activity: Activity) {}
}
