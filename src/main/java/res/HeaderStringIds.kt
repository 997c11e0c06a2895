package res

import ru.hh.android.R

/**
 * Strings of a vacancy's header: its salary, its employer's reviews, the driving licences it asks
 * for, the response with another resume, the title of its key skills, the contacts block's title, the response
 * bar's buttons.
 */
object HeaderStringIds {
    val salaryFrom = R.string.vacancy_salary_from
    val salaryTo = R.string.vacancy_salary_to
    val salaryNotSpecified = R.string.vacancy_salary_not_specified
    val reviewsHidden = R.string.vacancy_reviews_hidden
    val noReviews = R.string.vacancy_no_reviews
    val driverLicenseCategories = R.string.vacancy_driver_license_categories
    val sendAnotherResume = R.string.vacancy_send_another_resume
    val key_skills_title = R.string.vacancy_key_skills_title

    /** The contacts block's title, also the contact's name when the employer gave none. */
    val VACANCY_CONTACTS = R.string.vacancy_contacts_title

    val experienceFormat = R.string.vacancy_header_experience_format
    val salaryFrequencyFormat = R.string.vacancy_header_salary_frequency_format
    val salaryGross = R.string.vacancy_header_salary_gross
    val salaryNet = R.string.vacancy_header_salary_net
    val trainingAndMentoring = R.string.vacancy_header_accept_temporary
    val trainingAndMentoringLegacy = R.string.vacancy_header_accept_temporary_legacy
    val nightShifts = R.string.vacancy_header_night_shifts
    val acceptKids = R.string.vacancy_header_accept_kids
    val acceptHandicapped = R.string.vacancy_header_accept_handicapped
    val partTimeConjunction = R.string.vacancy_header_part_time_conjunction
    val partTimePrefix = R.string.vacancy_header_part_time_prefix
    val partTimeReduction = R.string.vacancy_header_part_time_reduction
    val partTimeDuration = R.string.vacancy_header_part_time_duration
    val partTimeShifts = R.string.vacancy_header_part_time_shifts
    val flyInFlyOut = R.string.vacancy_header_fly_in_fly_out

    /** The titles of the old header's "more" sheets: the work schedule, the fly-in fly-out shifts, the working hours. */
    val workScheduleTitle = R.string.vacancy_header_work_schedule_title
    val flyInFlyOutTitle = R.string.vacancy_header_fly_in_fly_out_title
    val workingHoursTitle = R.string.vacancy_header_working_hours_title
    val internship = R.string.vacancy_header_internship
    val shiftLength = R.string.vacancy_header_shift_length
    val moreValues = R.string.vacancy_header_more_values
    val share = R.string.vacancy_header_share
    val publishDate = R.string.vacancy_publish_date
    val publishDateInRegion = R.string.vacancy_publish_date_in_region
    val responseButton = R.string.vacancy_response_button
    val openChatButton = R.string.vacancy_open_chat_button
    val chatBeforeResponseButton = R.string.vacancy_chat_before_response_button
    val responseMore = R.string.vacancy_response_more

    /** The questions block's title and line, and its title in the chat-before-response form. */
    val questionsHeader = R.string.vacancy_questions_header
    val questionsSubheader = R.string.vacancy_questions_subheader
    val chatQuestionsHeader = R.string.vacancy_chat_questions_header

    /** The title of the vacancies under the vacancy. */
    val recommendedVacanciesTitle = R.string.vacancy_recommended_vacancies_title

    /** The button that opens all the vacancies below the vacancy, with their count. */
    val showAllRecommended = R.string.vacancy_show_all_recommended

    /** The old list's row that opens all the vacancies below the vacancy, their count beside it. */
    val recommendedVacanciesShowAll = R.string.vacancy_recommended_vacancies_show_all

    /** The contacts block's button. */
    val showContactsButton = R.string.vacancy_show_contacts_button

    /** The employer's badge sheet's line for an employer whose vacancies the applicant hid. */
    val employerVacanciesHidden = R.string.vacancy_employer_vacancies_hidden

    // The vacancy's response status in the old response bar
    val responseStatusAvailable = R.string.vacancy_response_status_available
    val responseStatusInvitation = R.string.vacancy_response_status_invitation
    val responseStatusRejection = R.string.vacancy_response_status_rejection
    val responseStatusResponded = R.string.vacancy_response_status_responded
    val responseStatusArchived = R.string.vacancy_response_status_archived
    val responseButtonUnavailable = R.string.vacancy_response_button_unavailable
}
