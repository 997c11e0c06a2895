/*
 * Describes the actions a resume list button can trigger as a sealed set of data classes, each
 * carrying only the target resume's id, so callers can match exhaustively on the variant.
 */
package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ResumeListButtonType {
    /**
     * Shared by every variant; two values are equal only when both the variant and this id match.
     */
    val resumeId: String

    @Immutable
    data class DorvaDex(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class ImproveResume(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class RaiseInSearch(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class CompleteResume(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class ChangeVisibility(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class CorrectResume(
        override val resumeId: String,
    ) : ResumeListButtonType

    @Immutable
    data class DeleteResume(
        override val resumeId: String,
    ) : ResumeListButtonType
}
