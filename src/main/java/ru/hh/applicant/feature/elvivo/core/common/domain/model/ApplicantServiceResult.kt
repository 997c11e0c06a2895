/*
 * Defines the serializable results an applicant service can produce: a completed resume with
 * optional resume, expert, days to closing and covering letter; a resume audit comment with
 * optional due date; and interview practice info. Each variant has an EMPTY instance and its own
 * fixed serialVersionUID.
 */
package ru.hh.applicant.feature.elvivo.core.common.domain.model

import model.Expert
import model.Resume
import java.io.Serializable
import java.util.Date
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId

/**
 * Sealed, so no subclasses can be added outside this module, and when-expressions over a result
 * can be exhaustive.
 */
internal sealed class ApplicantServiceResult : Serializable {

    companion object {

        private const val serialVersionUID: Long = 1
    }

    data class CompleteResumeDone(
        val serviceId: ApplicantServiceId,
        val resume: Resume?,
        val expert: Expert?,
        val daysToClosing: Int?,
        val coveringLetter: String?,
    ) : ApplicantServiceResult() {
        companion object {
            /**
             * EMPTY always carries the COMPLETE_RESUME id with every other field null.
             */
            val EMPTY = CompleteResumeDone(ApplicantServiceId.COMPLETE_RESUME, null, null, null, null)

            private const val serialVersionUID: Long = 1
        }
    }

    data class ResumeAudit(
        val comment: String,
        val dueDate: Date?
    ) : ApplicantServiceResult() {
        companion object {
            val EMPTY = ResumeAudit("", null)

            private const val serialVersionUID: Long = 1
        }
    }

    data class InterviewPracticeInfo(
        val articleUrl: String?,
        val practiceIsAvailable: Boolean = false
    ) : ApplicantServiceResult() {
        companion object {
            /**
             * The explicit false matches the constructor default, so this equals
             * InterviewPracticeInfo(null).
             */
            val EMPTY = InterviewPracticeInfo(null, false)

            private const val serialVersionUID: Long = 1
        }
    }
}
