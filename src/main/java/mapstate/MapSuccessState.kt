package mapstate

import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapResult

/**
 * The map's clusters of vacancies, as loaded.
 */
data class MapSuccessState(
    val result: SearchVacancyMapResult,
) : MapResultState
