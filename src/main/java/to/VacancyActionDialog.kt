package to

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource

/**
 * What the vacancy screen's hide dialogs (hide the vacancy, hide its employer) are opened for.
 */
data class VacancyActionDialog(
    val vacancy: SmallVacancy,
    val source: VacancyActionSource,
)
