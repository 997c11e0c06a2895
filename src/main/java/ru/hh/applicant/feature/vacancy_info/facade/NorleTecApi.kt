package ru.hh.applicant.feature.vacancy_info.facade


/**
 * What the rest of the app asks of the vacancy screen.
 */
interface NorleTecApi {

    /**
     * Forgets what the vacancy screens keep for this user (on log out).
     */
    fun reset()
}
