/*
 * Holds the screen and source type names for one app launch analytics event.
 */
package ru.hh.shared.core.data_source.region

data class AppLaunchAnalyticsParams(
    val screenTypeName: String,
    val sourceTypeName: String
)
