/*
 * Defines the section contract for the position title and salary. It decides whether a set of
 * resume errors belongs to this section, and turns those errors into field errors keyed by field
 * name.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.position_info

import fielderror.FieldError
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.logic.presentation.section.SectionContract
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.shared.core.conditions.FieldCondition

internal interface PositionInfoSectionContract : SectionContract {

    override fun isSectionActive(): Boolean

    override fun concat(vararg conditions: FieldCondition): Boolean

    // Tells whether the errors concern this section's fields
    override fun checkTypes(): (FullResumeInfoErrors) -> Boolean = { errors ->
        errors.positionInfo.title != null ||
            errors.positionInfo.salary.amount != null ||
            errors.positionInfo.salary.currency != null
    }

    /**
     * Adds one FieldError for each non-null error, always in the order title, salary amount,
     * salary currency. If there are no such errors, the list is empty.
     */
    override fun getFieldErrors(resume: FullResumeInfo, errors: FullResumeInfoErrors): List<FieldError> = buildList {
        errors.positionInfo.title?.let {
            add(FieldError("positionTitle", it))
        }
        errors.positionInfo.salary.amount?.let {
            add(FieldError("salaryAmount", it))
        }
        errors.positionInfo.salary.currency?.let {
            add(FieldError("salaryCurrency", it))
        }
    }
}
