/*
 * Turns domain data for the education-level step into UI values. It builds the screen state from
 * the resume being edited plus the list of available levels, and it maps field validation errors
 * to displayable text.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.converter

import textres.TextResFactory

import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.model.EducationLevelUiModel
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.conditions.RequiredError
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import profilebuilder.EducationLevelUiState

import toothpick.InjectConstructor

@InjectConstructor
class EducationLevelUiStateConverter(
    private val fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter
) {
    /**
     * A RequiredError always gets the fixed required_field string. Any other condition goes to the
     * default converter, and a null result from it makes this return null, meaning no error text.
     */
    fun mapErrorToTextRes(error: FieldCondition): TextRes? = when (error) {
        is RequiredError -> TextRes.fromRes(ru.hh.applicant.feature.resume.resume_profile_builder.R.string.required_field)
        else -> fieldErrorDefaultUiConverter.convert(error)?.let { TextResFactory.fromString(it) }
    }

    /**
     * Keeps the order of levels, so two levels give two models with their ids and names. The
     * selected id always comes from the resume's education level, even when levels is empty.
     */
    fun createUiState(state: ResumeProfileEditFeature.State, levels: List<EducationLevel>): EducationLevelUiState =
        EducationLevelUiState(
            levels.map { level ->
                EducationLevelUiModel(
                    id = level.id,
                    title = level.name
                )
            },
            state.resume.education.educationLevel.id
        )
}
