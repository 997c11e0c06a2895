package ru.hh.applicant.core.model.hhtm

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Hhtm contexts of the applicant's screens whose labels analytics hasn't approved yet.
 */
enum class NotApprovedHhtmContext(override val hhLabel: String) : BaseHhtmContext {
    CHAT_SELECTION("chat_selection"),
    EMPLOYER_ACTIVE_VACANCIES("employer_active_vacancies"),
    VACANCIES_IN_OTHER_COMPANIES("vacancies_in_other_companies"),
    RESUME_BANNER("resume_banner"),
    RESUME_PHOTO("resume_photo"),
    FEEDBACK_WIZARD_CREATE("feedback_wizard_create"),
    FEEDBACK_WIZARD_EDIT("feedback_wizard_edit"),
}
