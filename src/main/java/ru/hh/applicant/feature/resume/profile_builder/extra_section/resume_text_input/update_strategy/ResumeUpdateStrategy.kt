/*
 * Declares a strategy that turns the current resume, its field errors, the entered text and
 * optional additional properties into a FullResumeInfoResult.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.resume_text_input.update_strategy

import resumeupdate.FullResumeInfoResult
import java.io.Serializable
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors

internal interface ResumeUpdateStrategy : Serializable {
  /**
   * Because this is an operator invoke, a strategy is called like a function, for example
   * strategy(info, errors, text, null).
   */
  operator fun invoke(
    fullResumeInfo: FullResumeInfo,
    fullResumeInfoErrors: FullResumeInfoErrors,
    inputResult: String,
    additionalProperties: AdditionalProperties?
  ): FullResumeInfoResult
}
