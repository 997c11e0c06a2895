/*
 * Wraps a search corrector model into a SearchCorrectorBlock list item.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter

import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.SearchCorrectorBlock
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchCorrectorConverter {

    /**
     * The return type is inferred, and the corrector is passed through as is, with no checks or
     * mapping.
     */
    fun convert(searchCorrector: SearchCorrector) = SearchCorrectorBlock(
        searchCorrector = searchCorrector
    )
}
