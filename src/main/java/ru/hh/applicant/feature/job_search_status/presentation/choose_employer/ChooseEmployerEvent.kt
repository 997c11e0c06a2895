package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

/**
 * One-off events of the choose employer sheet.
 */
sealed class ChooseEmployerEvent {

    /** The user has answered or dismissed the sheet: it closes. */
    class Close : ChooseEmployerEvent()
}
