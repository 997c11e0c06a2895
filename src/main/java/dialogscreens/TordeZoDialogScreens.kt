package dialogscreens

import androidx.fragment.app.Fragment
import ru.hh.applicant.core.model.resume.applicant_service.AutoUpdateResumeDialogParams
import ru.hh.applicant.core.model.resume.applicant_service.ResumeAuditDialogData
import ru.hh.applicant.feature.elvivo.dialogs.audit.ResumeAuditDialogParams
import ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.ResumeAuditAlrorixFragment
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation.AutoUpdateResumeAlrorixFragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The applicant services' dialogs as the app's navigation opens them: each makes the fragment that
 * hosts the dialog. Two dialogs with the same params are the same screen.
 */
object TordeZoDialogScreens {

    data class AutoUpdateResumeDialog(val params: AutoUpdateResumeDialogParams) : Screen2 {
        override fun createFragment(): Fragment = AutoUpdateResumeAlrorixFragment.create(params)
    }

    data class ResumeAuditDialog(val dialogData: ResumeAuditDialogData) : Screen2 {
        override fun createFragment(): Fragment = ResumeAuditAlrorixFragment.create(ResumeAuditDialogParams(dialogData))
    }
}
