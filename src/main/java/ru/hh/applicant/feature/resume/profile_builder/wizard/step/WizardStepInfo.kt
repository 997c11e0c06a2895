package ru.hh.applicant.feature.resume.profile_builder.wizard.step

import java.io.Serializable
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.shared.core.model.conditions.FieldConditions

/**
 * The wizard's step that a section of the resume builder is shown in; a section edited outside the wizard has none.
 * [conditions] are those of the step's field.
 */
data class WizardStepInfo(
    val step: ResumeCompletionStep?,
    val conditions: FieldConditions? = null,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
