package wizardevents

import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions

/**
 * What a step of the resume wizard tells the wizard.
 */
sealed class WizardEvent {

    /** The step [id] saved the resume; [nextSteps] are the steps the server gives after it. */
    data class ResumeChangedEvent(
        val resumeWithCondition: ResumeWithConditions,
        val properties: AdditionalProperties?,
        val nextSteps: List<ResumeCompletionStep>,
        val id: String?,
    ) : WizardEvent()
}
