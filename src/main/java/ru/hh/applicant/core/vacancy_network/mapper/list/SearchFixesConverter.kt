/*
 * Turns the server's search fixes into SearchFixes. It fails with ConvertException when either the
 * original or the fixed query is null.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.model.vacancy.corrector.SearchFixes
import ru.hh.applicant.core.vacancy_network.network.list.SearchFixesNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

internal class SearchFixesConverter @Inject constructor() {
    /**
     * The original query is checked first, so when both are null the message names 'original'.
     */
    fun toSearchFixes(item: SearchFixesNetwork): SearchFixes = SearchFixes(
        originalQuery = item.originalQuery ?: throw ConvertException("'original' must not be null"),
        fixedQuery = item.fixedQuery ?: throw ConvertException("'fixed' must not be null"),
    )
}
