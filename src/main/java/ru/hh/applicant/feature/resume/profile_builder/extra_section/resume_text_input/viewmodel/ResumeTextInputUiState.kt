package ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.viewmodel

/**
 * What the resume text input shows: the field's label and its error, empty when there is none.
 */
internal data class ResumeTextInputUiState(
  val label: String,
  val errorMessage: String
)
