package ru.hh.applicant.feature.resume.core.logic.presentation.section

import fielderror.FieldError
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.shared.core.conditions.FieldCondition

/**
 * A section of the resume editor: whether it is shown, which of the resume's errors are its own,
 * and the errors of its fields.
 */
interface SectionContract {

    fun isSectionActive(): Boolean

    /** Whether any of [conditions] breaks the section. */
    fun concat(vararg conditions: FieldCondition): Boolean

    fun checkTypes(): (FullResumeInfoErrors) -> Boolean

    fun getFieldErrors(resume: FullResumeInfo, errors: FullResumeInfoErrors): List<FieldError>
}
