/*
 * Edits the attestation list in a resume's education section, one AttestationEducationItem at a
 * time, and returns new resume and error objects rather than changing its inputs. applySuggestion
 * copies the picked suggestion into one field of the item and passes the item to applyItem.
 * applyItem gives a new item an id, puts it back into the list sorted by id and rebuilds the field
 * errors. removeItem drops an entry by id. Field conditions are read from ResumeConditions under
 * the education.attestation keys.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.education.strategy

import builder.BuilderItemsState
import builder.SimpleSuggestResult

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.education.AttestationEducationItem
import ru.hh.applicant.core.model.resume.education.EducationConditionType
import ru.hh.applicant.core.model.resume.education.EducationItem
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.education.AttestationFieldError
import ru.hh.shared.core.model.conditions.FieldConditions

import speciality.SpecialityResult
import suggest.CompanySuggestResult
import suggest.SuggestResult

import suggestresults.NamedSuggestResult

class AttestationEducationStrategy(private val resumeConditions: ResumeConditions) : EducationStrategy {

    override fun countItems(resume: FullResumeInfo) = resume.education.attestation.size

    /**
     * Overrides the interface default, so a missing EDUCATION condition or a minCount of 0 gives a
     * minimum of 0 rather than 1.
     */
    override fun getMinCount() = getConditions(EducationConditionType.EDUCATION)?.minCount ?: 0

    /**
     * Maps each condition type to its attestation key, and a key absent from the conditions map
     * yields null. SPECIALIZATION reads the result key.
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
        // The cast throws ClassCastException when given another education kind, so this strategy
        // must be paired with attestation items only.
        val educationItem = currentEducationItem as AttestationEducationItem
        // A SimpleSuggestResult id becomes the year, a named suggestion sets the name, a company
        // sets the organization and a speciality sets the result. Any other type leaves the item
        // unchanged, and it still goes through applyItem.
        val itemWithNewSelection = when (suggestResult) {
            is SimpleSuggestResult -> educationItem.copy(year = suggestResult.id)
            is NamedSuggestResult -> educationItem.copy(name = suggestResult.name)
            is CompanySuggestResult -> educationItem.copy(organization = suggestResult.companyName)
            is SpecialityResult -> educationItem.copy(result = suggestResult.name)
            else -> educationItem
        }
        return applyItem(resume, itemWithNewSelection, errors)
    }

    override fun applyItem(
        resume: FullResumeInfo,
        currentEducationItem: EducationItem,
        errors: FullResumeInfoErrors
    ): BuilderItemsState {
        val updatedEducationItem = currentEducationItem as AttestationEducationItem

        // Leaving the edited id out means an existing entry is replaced rather than duplicated.
        // With ids 0 and 2, a new item (id -1) gets 3, and with an empty list it gets 0.
        val educationItemList = resume.education.attestation.filter { it.id != updatedEducationItem.id }
        // A new item gets the id following the largest existing one
        val attestationItem = when (updatedEducationItem.id) {
            -1 -> updatedEducationItem.copy(id = (educationItemList.maxByOrNull { it.id }?.id ?: -1) + 1)
            else -> updatedEducationItem
        }

        // Sorting by id keeps the list in id order whichever entry was edited. The section-wide
        // attestation error is cleared and the field errors are rebuilt for this item.
        return BuilderItemsState(attestationItem,
            resume.copy(
                education = resume.education.copy(
                    attestation = (educationItemList + attestationItem)
                        .sortedBy { it.id })
            ),
            errors.copy(
                education = errors.education.copy(
                    attestation = null,
                    attestationFields = buildAttestationErrors(attestationItem, errors)
                )
            )
        )
    }

    /**
     * Removes every entry with the item's id. An item still at -1 matches nothing, so the resume
     * comes back unchanged. Errors are not touched.
     */
    override fun removeItem(resume: FullResumeInfo, currentEducationItem: EducationItem): FullResumeInfo {
        val attestation = resume.education.attestation
        val educationItemForDelete = currentEducationItem as AttestationEducationItem
        return resume.copy(
            education =
            (resume.education.copy(attestation = attestation.filter { it.id != educationItemForDelete.id }))
        )
    }

    private fun buildAttestationErrors(
        currentEducationItem: AttestationEducationItem,
        errors: FullResumeInfoErrors
    ): List<AttestationFieldError> {
        // Only the last existing entry supplies messages, and an empty list gives null, so both
        // fields of the new error end up null.
        val educationError = errors.education.attestationFields.lastOrNull()

        // Each message is kept only while its field is still unfilled: the name error when the
        // name is blank, the year error when the year is 0. For example, a filled name with year 0
        // keeps only the year error.
        val attestationError = AttestationFieldError(
            name = educationError
                ?.takeIf { currentEducationItem.name.isNotBlank().not() }
                ?.name,
            year = educationError
                ?.takeIf { currentEducationItem.year == 0 }
                ?.year
        )

        // Drops the error at the list position equal to the item's id, then appends the rebuilt
        // one. For id 1 in a list of three, the second entry goes and the new one becomes third.
        return errors.education.attestationFields
            .filterIndexed { index, _ -> index != currentEducationItem.id }
            .plus(attestationError)
    }

    companion object {
        private const val EDUCATION_KEY = "education.attestation"
        private const val NAME_KEY = "education.attestation.name"
        private const val YEAR_KEY = "education.attestation.year"
        private const val ORGANIZATION_KEY = "education.attestation.organization"
        private const val RESULT_KEY = "education.attestation.result"
    }
}
