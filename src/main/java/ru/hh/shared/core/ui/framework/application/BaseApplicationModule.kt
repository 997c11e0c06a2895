package ru.hh.shared.core.ui.framework.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger

/**
 * The app's screen trail: each step of every Activity's lifecycle goes to the app's log, so that a
 * release build's crash reports show which screens came before.
 */
open class BaseApplicationModule : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(activity, if (savedInstanceState == null) "created" else "recreated")
    }

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved")

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    private fun log(activity: Activity, step: String) {
        Logger.tag(TAG).log("%s %s", activity.javaClass.simpleName, step)
    }

    private companion object {
        const val TAG = "ActivityLifecycle"
    }
}
