package res

import ru.hh.android.R

/**
 * Strings of a vacancy's header: its salary, its employer's reviews, the driving licences it asks
 * for, the response with another resume, the title of its key skills, the contacts block's title.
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
}
