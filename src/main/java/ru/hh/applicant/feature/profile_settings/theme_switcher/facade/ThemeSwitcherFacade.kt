package ru.hh.applicant.feature.profile_settings.theme_switcher.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the theme switcher.
 */
class ThemeSwitcherFacade : FeatureFacade<ThemeSwitcherDeps, ThemeSwitcherApi>(
    dependenciesClass = ThemeSwitcherDeps::class.java,
    apiClass = ThemeSwitcherApi::class.java,
    scopeName = "ThemeSwitcherScope",
)
