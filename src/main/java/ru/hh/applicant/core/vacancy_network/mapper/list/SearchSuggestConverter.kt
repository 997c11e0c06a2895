/*
 * Turns a server search suggestion into SearchSuggest. A null text fails with ConvertException,
 * while a null found count becomes zero.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import javax.inject.Inject
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.core.vacancy_network.network.list.SearchSuggestNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

internal class SearchSuggestConverter @Inject constructor() {
    /**
     * For example, text "java" with no found count gives SearchSuggest("java", 0).
     */
    fun toSearchSuggest(item: SearchSuggestNetwork): SearchSuggest = SearchSuggest(
        text = item.text ?: throw ConvertException("'text' must not be null"),
        vacanciesCount = item.found ?: 0,
    )
}
