package ru.hh.applicant.feature.resume.core.logic.model

import java.io.Serializable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

/**
 * A resume together with what the server allows in its fields.
 */
data class ResumeWithConditions(
    val resume: FullResumeInfo,
    val conditions: ResumeConditions,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
