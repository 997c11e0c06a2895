package ru.hh.shared.feature.language_switch.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The language switch feature: serves [LanguageSwitchApi] in its own scope under the app scope,
 * with the [LanguageSwitchDeps] the app binds.
 */
class LanguageSwitchFacade : FeatureFacade<LanguageSwitchDeps, LanguageSwitchApi>(
    LanguageSwitchDeps::class.java,
    LanguageSwitchApi::class.java,
    "LanguageSwitchScope",
    LanguageSwitchFacadeModules,
)
