package ru.hh.applicant.feature.resume.list

/**
 * The request codes under which the resume list's own screens and loads hand back their results.
 */
object ResumeListCodes {
    const val RESUME_SETTING_LOADING_ERROR = 4301
    const val RESUME_LIST_LOADING_ERROR = 4302
    const val SUBSCRIPTIONS_LOADING_ERROR = 4303
    const val RESUME_LIST_RESULT = 4304
}
