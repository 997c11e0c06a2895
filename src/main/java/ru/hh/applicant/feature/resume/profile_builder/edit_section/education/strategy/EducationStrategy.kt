/*
 * Declares what the education editor runs against one education kind: counting entries, applying a
 * suggestion or an edited item, removing an item, and reading field conditions.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.education.strategy

import builder.BuilderItemsState

import kotlin.math.max

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.education.EducationConditionType
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.shared.core.model.conditions.FieldConditions

import suggest.SuggestResult

interface EducationStrategy {

    fun countItems(resume: FullResumeInfo): Int

    fun canSkip() = true

    fun applySuggestion(
        resume: FullResumeInfo,
        suggestResult: SuggestResult,
        currentEducationItem: EducationItem,
        errors: FullResumeInfoErrors
    ): BuilderItemsState

    fun removeItem(resume: FullResumeInfo, currentEducationItem: EducationItem): FullResumeInfo

    /**
     * The default minimum is at least 1, so a missing EDUCATION condition or a minCount of 0 still
     * gives 1, while a minCount of 3 gives 3.
     */
    fun getMinCount(): Int = max(1, getConditions(EducationConditionType.EDUCATION)?.minCount ?: 0)

    fun getConditions(type: EducationConditionType): FieldConditions?

    fun applyItem(
        resume: FullResumeInfo,
        currentEducationItem: EducationItem,
        errors: FullResumeInfoErrors
    ): BuilderItemsState
}
