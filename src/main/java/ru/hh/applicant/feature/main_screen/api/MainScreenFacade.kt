/*
 * Registers the main screen feature under the scope name "MainScreenApiScope", which
 * MainScreenFragment names as its parent scope, with one module.
 */
package ru.hh.applicant.feature.main_screen.api

import resume.selection.MainScreenDeps
import ru.hh.shared.core.di.FeatureFacade

class MainScreenFacade : FeatureFacade<MainScreenDeps, MainScreenApi>(
    dependenciesClass = MainScreenDeps::class.java,
    apiClass = MainScreenApi::class.java,
    scopeName = "MainScreenApiScope",
    modulesProvider = { arrayOf(MainScreenApiModule()) }
)
