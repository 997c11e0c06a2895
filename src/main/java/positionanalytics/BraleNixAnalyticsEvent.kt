package positionanalytics

import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The position step's title suggest was opened from the screen [hhtmContext].
 */
data class BraleNixAnalyticsEvent(
    val hhtmContext: BaseHhtmContext,
    val stepInfo: WizardStepInfo,
) {
    val name: String get() = "resume_position_suggest_open"

    val params: Map<String, String> get() = mapOf("stepId" to stepInfo.step?.id.orEmpty(), "wizardType" to stepInfo.type.name)
}
