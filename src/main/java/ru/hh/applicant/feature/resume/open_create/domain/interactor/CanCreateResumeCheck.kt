/*
 * Turns a resume-creation availability result into a yes/no answer, throwing
 * MaxResumeCountException instead of returning false when the result carries a maximum count.
 */
package ru.hh.applicant.feature.resume.open_create.domain.interactor

import ru.hh.applicant.feature.resume.open_create.domain.exception.MaxResumeCountException
import resume.creation.ResumeCreationAvailability

internal object CanCreateResumeCheck : (ResumeCreationAvailability) -> Boolean {
    override fun invoke(result: ResumeCreationAvailability): Boolean {
        return if (result.isAvailable) {
            true
        } else {
            val maxCount = result.maxCount
            // Only a non-null maxCount turns unavailability into an exception.
            if (maxCount != null) {
                throw MaxResumeCountException(maxCount)
            } else {
                false
            }
        }
    }
}
