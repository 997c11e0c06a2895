package ru.hh.applicant.feature.resume.profile_builder.wizard.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.WizardStepInfo

/**
 * Analytics of the resume wizard's position step: how the position and its roles were chosen, and
 * the buttons pressed; and the positions picked for recommendations.
 */
class ResumePositionWizardStepAnalytics {

    fun sendPositionWizardType(stepInfo: WizardStepInfo, type: PositionWizardType) {
        send("position_wizard_type", stepInfo, mapOf("type" to type.value))
    }

    fun sendSpecializationType(stepInfo: WizardStepInfo, type: SpecializationType) {
        send("specialization_type", stepInfo, mapOf("type" to type.value))
    }

    fun sendButtonClick(stepInfo: WizardStepInfo, buttonTitle: String) {
        send("button_click", stepInfo, mapOf("buttonName" to buttonTitle))
    }

    /** A position was picked for a recommendation, [withRoles] when it came with its professional roles. */
    fun trackPositionSelection(withRoles: Boolean) {
        AnalyticsContext.sendEvent("position_selection", HhtmContext.RESUME_PROFESSIONAL_ROLE_SUGGEST.hhLabel, mapOf("withRoles" to withRoles.toString()))
    }

    private fun send(eventName: String, stepInfo: WizardStepInfo, params: Map<String, String>) {
        AnalyticsContext.sendEvent(eventName, HhtmContext.RESUME_PROFESSIONAL_ROLE_SPECIFIC.hhLabel, params + stepParams(stepInfo))
    }
}

internal fun stepParams(stepInfo: WizardStepInfo): Map<String, String> =
    mapOf("stepId" to stepInfo.step?.id.orEmpty(), "wizardType" to stepInfo.type.name)
