package ru.hh.applicant.feature.resume.list.old.domain.interactor

/**
 * The steps of deleting a resume from the old list: under way, done, or failed with [Error.error].
 */
sealed class DeleteResumeState {

    class Loading : DeleteResumeState()

    class Deleted : DeleteResumeState()

    class Error(val error: Throwable) : DeleteResumeState()
}
