/*
 * Builds string maps of startup analytics parameters: the initial and splash load times, plus the
 * launch type, network type and network quality keys.
 */
package analytics.startup

import launch.LaunchInfo
import launch.LaunchMetrics

/**
 * The launch parameters are merged last, so on a duplicate key they override the timing entries.
 */
internal fun LaunchMetrics.initialLoadParams() = mapOf(
    "initialLoadTime" to initialLoadTime.toString(),
    "splashLoadTime" to splashLoadTime.toString()
).plus(launchInfo.launchParams())

internal fun LaunchInfo.launchParams() = mapOf(
    "launchType" to launchType.analyticsKey,
    "networkType" to network.type.analyticsKey,
    "networkQuality" to network.quality.analyticsKey
)
