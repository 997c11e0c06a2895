package ru.hh.android.debug_panel.api

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

/**
 * The debug panel's entry: its API is the one the app scope binds.
 */
class DebugPanelFacade : FeatureFacade<FeatureFacadeScope, DebugPanelApi>(
    dependenciesClass = FeatureFacadeScope::class.java,
    apiClass = DebugPanelApi::class.java,
    scopeName = "DebugPanelScope",
    modulesProvider = { emptyArray() },
)
