/*
 * Edits the primary list in a resume's education section, one PrimaryEducationItem at a time, and
 * returns new resume and error objects instead of changing its inputs. applySuggestion writes the
 * chosen suggestion, usually both a name and its id, into the item and passes it on to applyItem.
 * applyItem numbers a new item, replaces any entry with the same id and rebuilds the field errors,
 * while removeItem drops an entry by id. Unlike the attestation strategy, it keeps the interface's
 * minimum of at least one and leaves the list unsorted, with the edited entry moved to the end.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.education.strategy

import builder.BuilderItemsState
import builder.SimpleSuggestResult

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.education.EducationConditionType
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.education.PrimaryFieldError
import ru.hh.shared.core.model.conditions.FieldConditions

import suggest.SuggestResult

import faculty.FacultyResult
import speciality.SpecialityResult
import university.suggest.UniversitySuggestResult

class PrimaryEducationStrategy(private val resumeConditions: ResumeConditions) : EducationStrategy {

    /**
     * Counts entries in the primary list only.
     */
    override fun countItems(resume: FullResumeInfo) = resume.education.primary.size

    /**
     * Uses the same mapping as the attestation strategy, but over the education.primary keys. An
     * absent key gives null.
     */
    override fun getConditions(type: EducationConditionType): FieldConditions? = when (type) {
        EducationConditionType.EDUCATION -> resumeConditions.conditions[EDUCATION_KEY]
        EducationConditionType.NAME -> resumeConditions.conditions[NAME_KEY]
        EducationConditionType.YEAR -> resumeConditions.conditions[YEAR_KEY]
        EducationConditionType.ORGANIZATION -> resumeConditions.conditions[ORGANIZATION_KEY]
        EducationConditionType.SPECIALIZATION -> resumeConditions.conditions[RESULT_KEY]
    }

    override fun applySuggestion(
        resume: FullResumeInfo,
        suggestResult: SuggestResult,
        currentEducationItem: EducationItem,
        errors: FullResumeInfoErrors
    ): BuilderItemsState {
        // Throws ClassCastException for any other education kind. If nameId is "12", a university
        // suggestion with id "12" keeps organizationId, while one with "15" or "" sets it to "".
        // The organization name itself is left as it was.
        val educationItem = currentEducationItem as PrimaryEducationItem
        // A SimpleSuggestResult id becomes the year; a FacultyResult sets the organization name and
        // id together; other types leave the item unchanged.
        val itemWithNewSelection = when (suggestResult) {
            is SimpleSuggestResult -> educationItem.copy(year = suggestResult.id)
            // The organization is kept only while the same institution stays selected
            is UniversitySuggestResult -> educationItem.copy(
                name = suggestResult.name,
                nameId = suggestResult.id,
                organizationId = if (suggestResult.id.isEmpty() || suggestResult.id != educationItem.nameId) ""
                else educationItem.organizationId,
            )
            is FacultyResult -> educationItem.copy(organization = suggestResult.name, organizationId = suggestResult.id)
            is SpecialityResult -> educationItem.copy(result = suggestResult.name, resultId = suggestResult.id)
            else -> educationItem
        }
        // Even an unchanged item goes through applyItem, so a new item is still stored with an id.
        return applyItem(resume, itemWithNewSelection, errors)
    }

    override fun applyItem(
        resume: FullResumeInfo,
        currentEducationItem: EducationItem,
        errors: FullResumeInfoErrors
    ): BuilderItemsState {
        val updatedEducationItem = currentEducationItem as PrimaryEducationItem

        // Leaving the edited id out means an existing entry is replaced, not duplicated. With ids
        // 0 and 1, a new item (id -1) gets 2, and with none it gets 0.
        val educationItemList = resume.education.primary.filter { it.id != updatedEducationItem.id }
        // A new item gets the largest id of the other entries plus one, or 0 when there are none.
        val primaryItem = when (updatedEducationItem.id) {
            -1 -> updatedEducationItem.copy(id = (educationItemList.maxOfOrNull { it.id } ?: -1) + 1)
            else -> updatedEducationItem
        }

        // The edited entry is appended last, so editing the first of two entries moves it after
        // the second. The section-wide primary error is cleared and the field errors are rebuilt.
        return BuilderItemsState(
            currentEducationItem = primaryItem,
            updatedResume = resume.copy(
                education = resume.education.copy(
                    primary = educationItemList + primaryItem
                )
            ),
            updatedErrors = errors.copy(
                education = errors.education.copy(
                    primary = null,
                    primaryFields = buildPrimaryErrors(primaryItem, errors)
                )
            )
        )
    }

    /**
     * Filters by id only. The primaryFields error list is not changed by this call.
     */
    override fun removeItem(resume: FullResumeInfo, currentEducationItem: EducationItem): FullResumeInfo {
        val educationItemForDelete = currentEducationItem as PrimaryEducationItem
        val primary = resume.education.primary
        return resume.copy(education = resume.education.copy(primary = primary.filter { it.id != educationItemForDelete.id }))
    }

    /**
     * Only the last existing error entry supplies messages, each kept while its field is still
     * empty: a blank name or a year of 0. An empty list gives an error with both fields null.
     */
    private fun buildPrimaryErrors(currentEducationItem: PrimaryEducationItem, errors: FullResumeInfoErrors): List<PrimaryFieldError> {
        val educationError = errors.education.primaryFields.lastOrNull()

        val primaryError = PrimaryFieldError(
            name = educationError
                ?.takeIf { currentEducationItem.name.isNotBlank().not() }
                ?.name,
            year = educationError
                ?.takeIf { currentEducationItem.year == 0 }
                ?.year
        )

        // Removes the error at the list position equal to the item's id, then appends the new one.
        // For a new item numbered 2 with two existing errors, nothing is removed and the list
        // grows to three.
        return errors.education.primaryFields
            .filterIndexed { index, _ -> index != currentEducationItem.id }
            .plus(primaryError)
    }

    companion object {
        private const val EDUCATION_KEY = "education.primary"
        private const val NAME_KEY = "education.primary.name"
        private const val YEAR_KEY = "education.primary.year"
        private const val ORGANIZATION_KEY = "education.primary.organization"
        private const val RESULT_KEY = "education.primary.result"
    }
}
