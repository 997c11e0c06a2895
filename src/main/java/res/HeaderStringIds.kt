package res

import ru.hh.android.R

/**
 * Strings of a vacancy's header: its salary.
 */
object HeaderStringIds {
    val salaryFrom = R.string.vacancy_salary_from
    val salaryTo = R.string.vacancy_salary_to
    val salaryNotSpecified = R.string.vacancy_salary_not_specified
}
