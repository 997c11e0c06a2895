/*
 * Builds a FoundVacancyListResult from a vacancy search response. Each vacancy item goes through
 * SmallVacancyConverter with the request data and the salary flag. The bounding box, map init,
 * fixes and suggest blocks each go through their own converter inside a try that logs a
 * ConvertException and leaves that field null, so one broken block does not fail the whole page. A
 * missing item list becomes empty, missing paging counters become 0, and the remaining flag and
 * URL get defaults.
 */
package ru.hh.applicant.core.vacancy_network.mapper.list

import logging.ErrorLogger
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.vacancy_network.mapper.small_vacancy.SmallVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.list.FoundVacanciesNetwork
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertEach
import ru.hh.shared.core.utils.kotlin.converter.convertString

import toothpick.InjectConstructor

@InjectConstructor
internal class FoundVacanciesConverter(
    private val boundingBoxLocationRegionConverter: BoundingBoxLocationRegionConverter,
    private val searchMapInitConverter: SearchMapInitConverter,
    private val smallVacancyConverter: SmallVacancyConverter,
    private val searchFixesConverter: SearchFixesConverter,
    private val searchSuggestConverter: SearchSuggestConverter,
) {
    @Suppress("LongMethod")
    fun convertFoundVacancyList(
        item: FoundVacanciesNetwork,
        requestDataModel: RequestDataModel,
        isNewSalaryEnabled: Boolean,
    ): FoundVacancyListResult {
        // Errors from converting vacancy items are not caught here, so they reach the caller,
        // unlike those from the four optional blocks below.
        return FoundVacancyListResult(
            vacancies = item.items?.convertEach { smallVacancyNetwork ->
                smallVacancyConverter.toSmallVacancy(smallVacancyNetwork, requestDataModel, isNewSalaryEnabled)
            } ?: listOf(),
            vacanciesRegion = item.bbox?.let {
                try {
                    boundingBoxLocationRegionConverter.convert(it)
                } catch (e: ConvertException) {
                    // The log call uses the fixed tags "maybeConvert" and "ConverterUtils", and
                    // the same pair repeats in every catch in this method, so a failing block is
                    // told apart only by the exception itself.
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            searchMapInit = item.mapInit?.let {
                try {
                    searchMapInitConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            searchId = item.searchId.convertString(),
            hasError = item.hasError ?: false,
            searchFixes = item.fixes?.let {
                try {
                    searchFixesConverter.toSearchFixes(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            searchSuggest = item.suggest?.let {
                try {
                    searchSuggestConverter.toSearchSuggest(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            limit = item.limit ?: 0,
            page = item.page ?: 0,
            offset = item.offset ?: 0,
            total = item.total ?: 0,
            pageCount = item.pages ?: 0,
            alternateUrl = item.alternateUrl.orEmpty(),
        )
    }
}
