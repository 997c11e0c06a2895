/*
 * Immutable record of one app launch: its count, old and new version codes, and upgrade,
 * recreation and splash flags.
 */
package app.launch.data

internal data class AppLaunchData(
    val launchCount: Int,
    val previousVersionCode: Int,
    val currentVersionCode: Int,
    val isLaunchAfterUpgrade: Boolean,
    val wasRootActivityRecreated: Boolean,
    val wasProcessRecreated: Boolean,
    val wasSplashSuccessfullyClosed: Boolean,
    val didLastLaunchHaveUncaughtExceptionOnSplash: Boolean
)
