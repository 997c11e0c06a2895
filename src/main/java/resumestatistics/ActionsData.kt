package resumestatistics

import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonConfig

/**
 * The buttons of a resume's statistics block: the main one, the secondary one and, when set, the icon button's look.
 */
data class ActionsData(
    val mainAction: ResumeStatisticsAction?,
    val mainButtonText: String?,
    val secondaryAction: ResumeStatisticsAction?,
    val secondaryButtonText: String?,
    val buttonData: ButtonConfig? = null,
)
