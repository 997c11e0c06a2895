package ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.model

import ru.hh.applicant.feature.resume.core.logic.presentation.section.SectionContract

/**
 * What the resume text input is opened with: the section whose errors it shows and the message
 * shown under the field while the section has one.
 */
internal data class ResumeTextInputParams(
  val sectionContract: SectionContract,
  val errorMessage: String
)
