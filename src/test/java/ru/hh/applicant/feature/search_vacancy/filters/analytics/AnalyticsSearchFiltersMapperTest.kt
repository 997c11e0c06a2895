/*
 * Maps one set of filters to their analytics DTO and compares the result, after normalize, with
 * the expected DTO.
 */
package ru.hh.applicant.feature.search_vacancy.filters.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.hh.applicant.core.model.search.SearchPeriodType
import ru.hh.applicant.feature.search_vacancy.filters.analytics.AnalyticsSearchFiltersMapper.normalize
import ru.hh.applicant.feature.search_vacancy.filters.analytics.model.AnalyticsSearchFiltersDto
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.feature.suggestions.industry.facade.model.SuggestIndustryResult
import searchfilters.SearchFilters

/** The filters as their analytics tell them: the salaried-only label, the industries in one list, unset ones absent. */
class AnalyticsSearchFiltersMapperTest {

    @Test
    fun `the filters applied are told with the salaried-only label, every industry and the month's old period, unset ones left out`() {
        // The input has a blank position, the same region twice and two industry results. The
        // expected DTO therefore drops the position, keeps one region id and flattens the industry
        // ids in order.
        val filters = SearchFilters(
            position = " ",
            regions = listOf(Region("Moscow", "1"), Region("Moscow", "1")),
            industries = listOf(SuggestIndustryResult(listOf(Industry("7", "IT"))), SuggestIndustryResult(listOf(Industry("9", "Retail")))),
            period = SearchPeriodType.MONTH.days.toString(),
            labels = listOf("with_address"),
            onlyWithSalary = true,
        )

        val dto = AnalyticsSearchFiltersMapper.toAnalyticsDto(filters).normalize()

        // onlyWithSalary becomes the "only_with_salary" label after the given ones. The MONTH
        // period is reported with the day count of MONTH_DEPRECATED.
        assertEquals(
            AnalyticsSearchFiltersDto(
                regionIds = listOf("1"),
                industryIds = listOf("7", "9"),
                timePeriodId = SearchPeriodType.MONTH_DEPRECATED.days.toString(),
                labelIds = listOf("with_address", "only_with_salary"),
            ),
            dto,
        )
        // The mapping leaves the filters' own label list unchanged.
        assertEquals(listOf("with_address"), filters.labels)
    }
}
