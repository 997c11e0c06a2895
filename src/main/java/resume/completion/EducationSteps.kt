/*
 * Adds an EDUCATION step to a resume completion step list, placed directly after the first
 * EDUCATION_LEVEL step.
 */
package resume.completion

import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType

internal fun List<ResumeCompletionStep>.withEducationStep(): List<ResumeCompletionStep> {
    return insertEducationStep(this)
}

// Inserts the education step right after the education level step, if that one is present.
private fun insertEducationStep(steps: List<ResumeCompletionStep>): List<ResumeCompletionStep> {
    // Non-Static steps cast to null and never match, so [A, EDUCATION_LEVEL, B] gives 1 and
    // becomes [A, EDUCATION_LEVEL, EDUCATION, B].
    val anchorIndex = steps.indexOfFirst { (it as? ResumeCompletionStep.Static)?.type == StaticStepType.EDUCATION_LEVEL }
    if (anchorIndex == -1) return steps
    // Works on a copy, so the receiver list is not modified.
    return steps.toMutableList().apply {
        add(
            anchorIndex + 1, ResumeCompletionStep.Static(
                type = StaticStepType.EDUCATION,
                fieldOptions = FieldOptions.empty(),
                bubbles = emptyList()
            )
        )
    }
}
