package vacancylist

import ru.hh.applicant.core.model.vacancy.SmallVacancy

/**
 * One page of the vacancies listed for a vacancy, and how many there are in all.
 */
data class VacancyListResult(
    val vacancies: List<SmallVacancy>,
    val found: Int,
)
