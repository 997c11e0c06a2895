/*
 * Builds navigation screens for the résumé dialogs: an audit dialog, an auto-update-after-edit
 * screen and an auto-update dialog. Each method wraps its argument in a params object and returns
 * a new screen for a navigator to show. Nothing is kept or shared between calls.
 */
package ru.hh.applicant.feature.elvivo

import com.github.terrakok.modo.Screen
import dialogscreens.TordeZoDialogScreens
import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit.AutoUpdateResumeAfterEditParams
import ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit.AutoUpdateResumeAfterEditScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoDialogsApi(
    private val deps: TordeZoDialogsView,
) {
    fun auditDialog(dialogData: ResumeAuditDialogData): Screen2 = TordeZoDialogScreens.ResumeAuditDialog(dialogData)
    /**
     * Unlike the other two methods, this one returns the Screen type rather than Screen2, and a
     * null resumeId is carried through unchanged.
     */
    fun autoUpdateAfterEditScreen(resumeId: String?): Screen = AutoUpdateResumeAfterEditScreen(
        AutoUpdateResumeAfterEditParams(resumeId = resumeId)
    )
    /**
     * The default of null lets callers open the dialog without naming a résumé.
     */
    fun autoUpdateResumeDialog(resumeId: String? = null): Screen2 = TordeZoDialogScreens.AutoUpdateResumeDialog(
        params = AutoUpdateResumeDialogParams(resumeId = resumeId)
    )
}
