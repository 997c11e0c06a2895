package ru.hh.applicant.feature.resume_access.facade

/**
 * What the resume access feature asks of the app: the home, a browser, deep links and the saving
 * error.
 */
interface ResumeAccessDeps {

    fun openHome()

    fun openBrowser(url: String, external: Boolean, needAutoLogin: Boolean)

    /** Whether the app handled [url] as one of its own links. */
    fun handleDeepLink(url: String): Boolean

    fun showSavingError()
}
