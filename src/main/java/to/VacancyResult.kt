package to

import ru.hh.applicant.core.model.vacancy.FullVacancy

/**
 * A vacancy as the vacancy screen loaded it: [pagesCount] pages of its similar vacancies, of which the first
 * [pagesOffset] were shown elsewhere, and [vacancyViewsCountState], how many times it was opened on this device.
 */
data class VacancyResult(
    val vacancy: FullVacancy,
    val pagesCount: Int = 1,
    val pagesOffset: Int = 0,
    val vacancyViewsCountState: Int = 0,
)
