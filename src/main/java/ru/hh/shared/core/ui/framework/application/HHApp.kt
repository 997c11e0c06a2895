package ru.hh.shared.core.ui.framework.application

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

/**
 * The app's Application: the one instance, reachable from code that has no Context, and whether
 * any of the app's screens is on screen now.
 */
abstract class HHApp : Application() {

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    companion object {

        private lateinit var instance: HHApp

        @JvmStatic
        fun getInstance(): HHApp = instance

        /**
         * The intent that opens the app as its launcher icon does; null when the app has no
         * launcher screen.
         */
        @JvmStatic
        fun getLaunchIntent(): Intent? = instance.packageManager.getLaunchIntentForPackage(instance.packageName)

        /**
         * True while at least one of the app's screens is started (visible).
         */
        @JvmStatic
        fun isAppActive(): Boolean = instance.startedActivities > 0
    }
}
