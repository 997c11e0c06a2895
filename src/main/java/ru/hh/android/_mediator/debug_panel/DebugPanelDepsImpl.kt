package ru.hh.android._mediator.debug_panel

import android.content.Context
import logging.Logger
import ru.hh.android.debug_panel.api.DebugPanelApi
import toothpick.InjectConstructor

/**
 * The debug panel's settings, kept in their own preferences file so that they outlive the
 * process. Nothing is set until a developer sets it: no proxy, no experiment reports.
 */
@InjectConstructor
class DebugPanelDepsImpl(context: Context) : DebugPanelApi {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun initialize() {
        Logger.tag(TAG).debug("proxy: ${proxyUrl()}, experiment analytics: ${isExperimentAnalyticsEnabled()}")
    }

    override fun proxyUrl(): String? = preferences.getString(KEY_PROXY_URL, null)?.takeIf { it.isNotBlank() }

    override fun isExperimentAnalyticsEnabled(): Boolean = preferences.getBoolean(KEY_EXPERIMENT_ANALYTICS, false)

    override fun isAnalyticsDebugEnabled(): Boolean = preferences.getBoolean(KEY_ANALYTICS_DEBUG, false)

    override fun isUxFeedbackDebugEnabled(): Boolean = preferences.getBoolean(KEY_UX_FEEDBACK_DEBUG, false)

    override fun isEnabled(): Boolean = preferences.getBoolean(KEY_ENABLED, false)

    /**
     * This build carries no panel screen (it is a developer tool): the request is logged.
     */
    override fun openPanel() {
        Logger.tag(TAG).debug("open requested; no panel screen in this build")
    }

    override fun logExperimentEvent(name: String, params: Map<String, Any>) {
        Logger.tag(TAG).debug("experiment $name $params")
    }

    override fun reset() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val TAG = "DebugPanel"
        const val PREFERENCES_NAME = "debug_panel"
        const val KEY_ENABLED = "enabled"
        const val KEY_PROXY_URL = "proxy_url"
        const val KEY_EXPERIMENT_ANALYTICS = "experiment_analytics"
        const val KEY_ANALYTICS_DEBUG = "analytics_debug"
        const val KEY_UX_FEEDBACK_DEBUG = "ux_feedback_debug"
    }
}
