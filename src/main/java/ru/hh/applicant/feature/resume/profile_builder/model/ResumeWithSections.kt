package ru.hh.applicant.feature.resume.profile_builder.model

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * One section of [resume] to edit, of the kind [sectionEditType], under the server's [conditions].
 */
data class ResumeWithSections(
    val resume: FullResumeInfo,
    val conditions: ResumeConditions,
    val sectionEditType: ResumeEditType,
) : ResumeProfileEditParams
