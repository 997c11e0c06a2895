package ru.hh.android.debug_panel.api

/**
 * The developer settings of the debug panel that the app reads.
 */
interface DebugPanelApi {

    /**
     * Called once when the app starts, before any setting is read.
     */
    fun initialize()

    /**
     * The proxy set in the panel for network requests, or null.
     */
    fun proxyUrl(): String?

    fun isExperimentAnalyticsEnabled(): Boolean

    fun isAnalyticsDebugEnabled(): Boolean

    fun isUxFeedbackDebugEnabled(): Boolean

    /**
     * Whether a developer turned the panel's switches on for this device.
     */
    fun isEnabled(): Boolean

    /**
     * Opens the panel's screen.
     */
    fun openPanel()

    fun logExperimentEvent(name: String, params: Map<String, Any>)

    /**
     * Drops every setting made in the panel (on log out).
     */
    fun reset()
}
