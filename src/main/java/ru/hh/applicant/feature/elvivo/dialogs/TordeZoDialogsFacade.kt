package ru.hh.applicant.feature.elvivo.dialogs

import ru.hh.applicant.feature.elvivo.TordeZoDialogsApi
import ru.hh.shared.core.di.FeatureFacade

/**
 * The entry to the applicant services' dialogs: their scope under the app scope, with the host the
 * app binds ([TordeZoDialogsView]), and the API that makes the dialogs' screens.
 */
class TordeZoDialogsFacade : FeatureFacade<TordeZoDialogsView, TordeZoDialogsApi>(
    dependenciesClass = TordeZoDialogsView::class.java,
    apiClass = TordeZoDialogsApi::class.java,
    scopeName = "TordeZoDialogsScope",
    modulesProvider = TordeZoDialogsFacadeModules,
)
