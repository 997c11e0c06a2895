package ru.hh.applicant.feature.resume.profile_builder.wizard.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Analytics of a resume wizard's step: its next button and the result of its saving, with the
 * fields that [params] name (the fields with errors, for a result).
 */
class SyneVoStepAnalytics {

    fun sendNextClick(stepInfo: WizardStepInfo, params: List<String>, hhtmContext: BaseHhtmContext) {
        AnalyticsContext.sendEvent("wizard_next_click", hhtmContext.hhLabel, stepParams(stepInfo) + ("fields" to params.joinToString(",")))
    }

    fun sendStepResult(stepInfo: WizardStepInfo, errors: List<String>, hhtmContext: BaseHhtmContext) {
        val result = if (errors.isEmpty()) "success" else "error"
        AnalyticsContext.sendEvent(
            "wizard_step_result",
            hhtmContext.hhLabel,
            stepParams(stepInfo) + ("result" to result) + ("errors" to errors.joinToString(",")),
        )
    }
}
