package to

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * A loaded vacancy as a list's card shows it: its short form.
 */
data class VacancyCard(val vacancy: SmallVacancy)
