/*
 * Ties BottomSheetApi to a DI scope named BottomSheetScope through FeatureFacade, with
 * ResultRouter as its dependency class and no extra modules.
 */
package ru.hh.shared.core.ui.bottomsheet.facade

import androidx.compose.runtime.internal.StabilityInferred
import outer.ResultRouter
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

@StabilityInferred(parameters = 1)
class BottomSheetFacade : FeatureFacade<ResultRouter, BottomSheetApi>(
    dependenciesClass = ResultRouter::class.java,
    apiClass = BottomSheetApi::class.java,
    scopeName = "BottomSheetScope",
    modulesProvider = { emptyArray<Module>() }
)
