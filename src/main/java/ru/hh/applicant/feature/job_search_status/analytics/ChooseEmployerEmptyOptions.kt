package ru.hh.applicant.feature.job_search_status.analytics

/**
 * The answers the choose employer screen offers when there is no employer to pick.
 */
enum class ChooseEmployerEmptyOptions(val analyticsName: String) {
    EXTERNAL_CONTACT("external_contact"),
    APPLICANT_INITIATED_CONTACT("applicant_initiated_contact"),
    OTHER("other"),
}
