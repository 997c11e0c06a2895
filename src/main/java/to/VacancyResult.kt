package to

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * A vacancy as the vacancy screen loaded it.
 */
data class VacancyResult(
    val vacancy: FullVacancy,
)
