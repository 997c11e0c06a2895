/*
 * Groups a resume's conditions, full details, completion steps, an optional next incomplete screen
 * id and additional properties into one immutable value that Java serialization can carry.
 */
package ru.hh.applicant.core.model.resume.resume_profile

import java.io.Serializable
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions

data class ResumeProfile(
    val resumeConditions: ResumeConditions,
    val fullResumeInfo: FullResumeInfo,
    val resumeCompletionSteps: List<ResumeCompletionStep>,
    val nextIncompleteResumeScreenId: String?,
    val additionalProperties: AdditionalProperties,
) : Serializable {

    companion object {
        /**
         * A fixed version id; changing it stops earlier serialized instances from deserializing.
         */
        private const val serialVersionUID = 1L
    }
}
