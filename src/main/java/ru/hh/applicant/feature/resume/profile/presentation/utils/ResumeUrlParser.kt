package ru.hh.applicant.feature.resume.profile.presentation.utils

import toothpick.InjectConstructor

/**
 * Reads the resume id from the resume's url, the last part of its path
 * (`https://host/resume/{id}?query` gives `{id}`).
 */
@InjectConstructor
class ResumeUrlParser {

    fun parseResumeId(resumeUrl: String): String =
        resumeUrl.substringBefore('?').trimEnd('/').substringAfterLast('/')
}
