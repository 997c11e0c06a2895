package ru.hh.applicant.feature.main_screen.api

import resume.selection.ResumeSelectionScreen
import ru.hh.shared.core.di.FeatureFacade

/**
 * The scope name must equal the parentScopeName that MainScreenFragment uses for its di scope.
 */
class MainScreenFacade : FeatureFacade<ResumeSelectionScreen, MainScreenApi>(
    dependencyApi = ResumeSelectionScreen::class.java,
    outerApi = MainScreenApi::class.java,
    facadeScopeName = "MainScreenApiScope",
    facadeModules = { arrayOf(ThemeSwitcherFacade()) }
)
