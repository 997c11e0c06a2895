package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector

import androidx.compose.runtime.Immutable
import ru.hh.applicant.core.model.search.SearchCorrector
import vacancy.search.list.VacancySearchMarker

/**
 * The search's correction (a fixed query or a suggested one) shown over the results.
 */
@Immutable
data class SearchCorrectorBlock(
    val searchCorrector: SearchCorrector,
) : VacancySearchMarker
