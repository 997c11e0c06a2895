package ru.hh.applicant.feature.resume.core.logic.presentation

import resume.screen2.LinkBuilder
import toothpick.InjectConstructor

/**
 * The site's pages of a resume, on the host the app's links are built on.
 */
@InjectConstructor
class ResumeUrlBuilder(
    private val linkBuilder: LinkBuilder,
) {
    /** The page where the applicant completes the resume [resumeId]. */
    fun buildCompletionUrl(resumeId: String): String =
        linkBuilder.buildLink("${linkBuilder.baseUrl.trimEnd('/')}/applicant/resumes/completion?resume=$resumeId")
}
