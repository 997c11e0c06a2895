/*
 * Ends the alert flow by asking the dialogs view to open the auto-update resume dialog screen,
 * built from the injected dialog params.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import dialogscreens.TordeZoDialogScreens
import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import toothpick.InjectConstructor

@InjectConstructor
internal class AutoUpdateResumeAlrorixFlowExit(
    private val deps: TordeZoDialogsView,
    private val params: AutoUpdateResumeDialogParams
) {
    /**
     * Carries the same injected params unchanged into the new screen.
     */
    fun exit() {
        deps.openScreen(
            screen = TordeZoDialogScreens.AutoUpdateResumeDialog(params)
        )
    }
}
