/*
 * Builds the text input's UI state from an EditProfileState, using the injected
 * ResumeTextInputParams to decide which error text goes with the state's label.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.converter

import editprofile.EditProfileState
import ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.model.ResumeTextInputParams
import ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.viewmodel.ResumeTextInputUiState
import toothpick.InjectConstructor

@InjectConstructor
internal class ResumeTextInputUiStateConverter(
  private val params: ResumeTextInputParams
) {

  fun convert(state: EditProfileState): ResumeTextInputUiState = ResumeTextInputUiState(
    label = state.label,
    errorMessage = if (params.sectionContract.checkTypes().invoke(state.types)) params.errorMessage else ""
  )
}
