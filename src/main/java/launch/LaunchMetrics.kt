package launch

/**
 * How long the first screen took to show after a launch, with and without the splash, in
 * milliseconds.
 */
data class LaunchMetrics(
    val initialLoadTime: Long,
    val splashLoadTime: Long,
    val launchInfo: LaunchInfo,
)
