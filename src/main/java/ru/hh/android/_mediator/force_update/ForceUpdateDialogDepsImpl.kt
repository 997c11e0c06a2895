package ru.hh.android._mediator.force_update

import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDependencies
import toothpick.InjectConstructor

/**
 * Gives the force update dialog the app's own package, the one a store page is opened for.
 */
@InjectConstructor
class ForceUpdateDialogDepsImpl(
    private val applicationInfoService: ApplicationInfoService
) : ForceUpdateDependencies {

    override val packageName: String
        get() = applicationInfoService.getPackageName()
}
