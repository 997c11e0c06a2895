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
}
