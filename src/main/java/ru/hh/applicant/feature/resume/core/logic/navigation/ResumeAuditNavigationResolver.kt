package ru.hh.applicant.feature.resume.core.logic.navigation

import deps.ResumeListResumeRouterSource
import io.reactivex.Completable
import toothpick.InjectConstructor

/**
 * Where improving a resume leads: the request of the resume's audit.
 */
@InjectConstructor
class ResumeAuditNavigationResolver(
    private val resumeRouterSource: ResumeListResumeRouterSource,
) {

    fun openAudit(resumeId: String): Completable = resumeRouterSource.requestResumeAudit(resumeId)

    /** The general entry opens the service itself; a resume's audit opens it with the resume to come back to. */
    fun resolve(resumeHash: String?): Route =
        if (resumeHash.isNullOrBlank()) Route.Direct else Route.WithCallback(resumeHash)

    sealed interface Route {
        data object Direct : Route
        data class WithCallback(val callbackData: String) : Route
    }
}
