/*
 * Holds what the skills gap stack opens with: either a resume id to start from, or a resume with
 * its finished gap result to show. It is Serializable because the stack screen writes it into its
 * parcel.
 */
package ru.hh.applicant.feature.skills_gap.presentation.container

import java.io.Serializable
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioDataModel

sealed interface TelsaRioParam : Serializable {
    data class InputParams(
        val resumeId: String
    ) : TelsaRioParam {
        companion object {
            /**
             * A fixed serialVersionUID lets saved instances still deserialize after compatible
             * changes to the class.
             */
            private const val serialVersionUID: Long = -1
        }
    }

    data class ResultParams(
        val fullResumeInfo: FullResumeInfo,
        val gapResult: TelsaRioDataModel
    ) : TelsaRioParam {
        companion object {
            private const val serialVersionUID: Long = -1
        }
    }
}
