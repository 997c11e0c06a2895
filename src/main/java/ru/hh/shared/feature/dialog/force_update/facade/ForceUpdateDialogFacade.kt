package ru.hh.shared.feature.dialog.force_update.facade

import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the force update feature; its screens' scopes open under this one.
 */
class ForceUpdateDialogFacade : FeatureFacade<ForceUpdateDependencies, ForceUpdateApi>(
    dependenciesClass = ForceUpdateDependencies::class.java,
    apiClass = ForceUpdateApi::class.java,
    scopeName = "ForceUpdateDialogScope",
    modulesProvider = ForceUpdateDialogFacadeModules,
)
