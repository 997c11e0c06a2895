package ru.hh.applicant.core.model.job_search

/**
 * Events after which the server may ask the applicant to update the job search status.
 */
enum class GartaTraTrigger(val triggerName: String) {
    MAIN_SCREEN("main_screen"),
    AFTER_VACANCY_RESPONSE("after_vacancy_response"),
    HIDE_RESUME("hide_resume"),
    DELETE_RESUME("delete_resume"),
}
