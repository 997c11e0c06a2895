package ru.hh.applicant.feature.resume.core.logic.model

import ru.hh.applicant.core.model.resume.AdditionalProperties
import java.io.Serializable

/**
 * The resume the builder changed, [isFinished] when its wizard went through all its steps, with the
 * resume's [additionalProperties].
 */
data class ChangeResumeProfileResult(
    val resumeWithConditions: ResumeWithConditions,
    val isFinished: Boolean = false,
    val additionalProperties: AdditionalProperties? = null,
) : Serializable
