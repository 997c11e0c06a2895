package ru.hh.applicant.feature.elvivo.dialogs

import toothpick.config.Module

// Supplies no additional Toothpick modules for the dialogs scope.
internal object TordeZoDialogsFacadeModules : (TordeZoDialogsView) -> Array<Module> {
    /**
     * The view argument is not used to bind anything.
     */
    override fun invoke(
        view: TordeZoDialogsView
    ): Array<Module> = arrayOf()
}
