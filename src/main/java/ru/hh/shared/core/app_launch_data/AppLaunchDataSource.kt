package ru.hh.shared.core.app_launch_data

import android.content.Context
import toothpick.InjectConstructor

/**
 * What is known about this launch of the app. Created once per process (a singleton of the app
 * scope): creating it counts the launch.
 */
@InjectConstructor
class AppLaunchDataSource(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val launchCount: Int = (preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1).also { count ->
        preferences.edit().putInt(KEY_LAUNCH_COUNT, count).apply()
    }

    /**
     * True on the first launch after install.
     */
    val isFirstLaunch: Boolean
        get() = launchCount == 1

    /**
     * Whether the root Activity, or the whole process, was recreated by the system in place of
     * started by the user; both false until the Activity reports.
     */
    var isRootActivityRecreated: Boolean = false
        private set
    var isProcessRecreated: Boolean = false
        private set

    /**
     * Launches so far, this one included.
     */
    fun getLaunchCount(): Int = launchCount

    fun updateRecreated(isRootActivityRecreated: Boolean, isProcessRecreated: Boolean) {
        this.isRootActivityRecreated = isRootActivityRecreated
        this.isProcessRecreated = isProcessRecreated
    }

    /**
     * Forgets what the previous root Activity reported; the launch count stays.
     */
    fun reset() {
        updateRecreated(isRootActivityRecreated = false, isProcessRecreated = false)
    }

    companion object {
        const val PREFERENCES_NAME = "app_launch_data"
        const val KEY_LAUNCH_COUNT = "launch_count"
    }
}
