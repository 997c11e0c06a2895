package ru.hh.applicant.feature.advanced_menu.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the advanced menu: its scope, opened under the app scope with the modules that
 * [AdvancedMenuFacadeModules] gives, and its API.
 */
class AdvancedMenuFacade : FeatureFacade<AdvancedMenuDeps, AdvancedMenuApi>(
    dependenciesClass = AdvancedMenuDeps::class.java,
    apiClass = AdvancedMenuApi::class.java,
    scopeName = "AdvancedMenuScope",
    modulesProvider = AdvancedMenuFacadeModules,
)
