/*
 * Ties AlertApi to a DI scope named AlertScope through FeatureFacade, with ResultRouter as its
 * dependency and AlertResultModule added to that scope.
 */
package ru.hh.shared.core.ui.bottomsheet.facade.alert

import androidx.compose.runtime.internal.StabilityInferred
import alert.di.AlertResultModule
import outer.ResultRouter
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

@StabilityInferred(parameters = 1)
class AlertFacade : FeatureFacade<ResultRouter, AlertApi>(
    dependenciesClass = ResultRouter::class.java,
    apiClass = AlertApi::class.java,
    scopeName = "AlertScope",
    modulesProvider = { arrayOf<Module>(AlertResultModule()) }
)
