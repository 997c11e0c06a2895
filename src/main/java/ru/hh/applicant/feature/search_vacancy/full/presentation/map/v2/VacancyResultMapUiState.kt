package ru.hh.applicant.feature.search_vacancy.full.presentation.map.v2

import ru.hh.applicant.feature.search_vacancy.full.presentation.map.model.SearchVacancyMapResult

/**
 * What the map screen draws: its markers (with the picked one) and whether the user's location is
 * being found.
 */
data class VacancyResultMapUiState(
    val loadUserLocation: Boolean = false,
    val searchVacancies: SearchVacancyMapResult = SearchVacancyMapResult.EMPTY,
)
