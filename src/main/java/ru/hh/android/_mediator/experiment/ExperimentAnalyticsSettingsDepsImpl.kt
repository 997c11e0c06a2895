/*
 * Implements the experiment-analytics settings by sending both the enabled check and event logging
 * to the debug panel API, building a new facade on each call.
 */
package ru.hh.android._mediator.experiment

import experimentanalytics.ExperimentAnalyticsSettings
import ru.hh.android.debug_panel.api.DebugPanelFacade
import toothpick.InjectConstructor

@InjectConstructor
class ExperimentAnalyticsSettingsDepsImpl : ExperimentAnalyticsSettings {

    override fun isEnabled(): Boolean {
        return DebugPanelFacade().api.isExperimentAnalyticsEnabled()
    }

    override fun logEvent(name: String, params: Map<String, Any>) {
        DebugPanelFacade().api.logExperimentEvent(
            name = name,
            params = params
        )
    }
}
