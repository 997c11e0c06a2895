package ru.hh.applicant.feature.hide_restore_vacancies.facade

/**
 * What hiding and restoring vacancies asks of the app: whether the user is signed in, the sign-in
 * screen under the form name the caller gives, and which app is running.
 */
interface HideRestoreVacanciesDeps {

    fun isAuthorized(): Boolean

    fun openAuth(authRequestFormName: String)

    fun isHhApp(): Boolean
}
