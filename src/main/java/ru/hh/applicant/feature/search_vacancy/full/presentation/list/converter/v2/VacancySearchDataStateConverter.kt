/*
 * Builds the data state of the vacancy search list from the current search, the list markers
 * already produced and the current pagination value. The found-employers block and the search
 * corrector block are pulled out of the markers, and the count-and-order header comes from the
 * injected converter. Card-like markers are wrapped into list items, and the pagination flags are
 * copied as they are. A next-page failure is turned into a pagination placeholder by
 * toPlaceholderTexts. The class holds no state beyond the injected converter, so calls can come in
 * any order.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2

import vacancy.search.list2.VacancySearchListItem
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import resources.ErrorStrings
import ru.hh.applicant.core.model.search.Search
import searchresult.ResultItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2.result_converter.VacancySearchCountAndOrderConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career.VacancySearchCareerBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.VacancySearchHintBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by.VacancySearchRabotaByHintItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.VacancySearchCompetitorVacanciesItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.SearchCorrectorBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads.VacancySearchYandexAdsBannerItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyItem
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import vacancy.search.list.SearchListState
import vacancy.search.list.VacancySearchMarker
import toothpick.InjectConstructor

@InjectConstructor
class VacancySearchDataStateConverter(private val vacancySearchCountAndOrderConverter: VacancySearchCountAndOrderConverter) {

    fun convert(
            search: Search,
            items: List<VacancySearchMarker>,
            paginationData: PaginationState.LoadableValue<ResultItem, *, *>
    ): SearchListState.DataState {
        // If several found-employers blocks are present, only the first is used. With none, the
        // field is null.
        val foundEmployersBlock = items.filterIsInstance<FoundEmployersBlock>().firstOrNull()
        val countAndOrderItem = vacancySearchCountAndOrderConverter.toCountAndOrder(search, paginationData)
        val searchCorrectorBlock = items.filterIsInstance<SearchCorrectorBlock>().firstOrNull()
        // The else branch drops every other marker type, including the two blocks taken above, so
        // they never also appear in the scrolling list. Order is kept: [FoundEmployersBlock,
        // vacancy, ads] becomes [Vacancy, Ads].
        val vacanciesItems = items.mapNotNull { item ->
            when (item) {
                is VacancySearchVacancyItem -> VacancySearchListItem.Vacancy(item)
                is VacancySearchYandexAdsBannerItem -> VacancySearchListItem.Ads(item)
                is VacancySearchCareerBannerItem -> VacancySearchListItem.CareerBanner(item)
                is VacancySearchHintBannerItem -> VacancySearchListItem.HintApplicantBanner(item)
                is VacancySearchRabotaByHintItem -> VacancySearchListItem.HintRabotaByBanner(item)
                is VacancySearchCompetitorVacanciesItem -> VacancySearchListItem.CompetitorVacancies(item)
                else -> null
            }
        }
        // This is null when the last next-page load did not fail, so no placeholder is shown.
        // Otherwise the error is mapped by type.
        val lastLoadingError = paginationData.nextPageError?.toPlaceholderTexts()
        // When this is true, the list shows a loading skeleton at its end.
        val showNextPageLoadingSkeleton = paginationData.isNextPageLoading
        // This is false once the last page has been reached, which stops further page requests.
        val isLoadNextPageEnabled = paginationData.hasNextPage
        // This is true while the whole list is being refreshed.
        val isReloading = paginationData.isRefreshing

        // The arguments are positional, so they must follow the DataState constructor order.
        // Swapping two of the Boolean flags would still compile but show the wrong UI.
        return SearchListState.DataState(
            foundEmployersBlock,
            countAndOrderItem,
            searchCorrectorBlock,
            vacanciesItems,
            lastLoadingError,
            showNextPageLoadingSkeleton,
            isLoadNextPageEnabled,
            isReloading
        )
    }

    /**
     * The when is used as an expression, so every PlaceholderState variant needs a branch. A lost
     * connection says so; any other failure shows the common retry texts.
     */
    private fun Throwable.toPlaceholderTexts() = when (PlaceholderMapper.fromError(this)) {
        // This is the only case with explicit texts: a no-internet message plus a retry button.
        PlaceholderState.NoConnection -> PaginationPlaceholder(
            message = TextRes.fromRes(ErrorStrings.noInternetError),
            buttonText = TextRes.fromRes(ErrorStrings.retryButton),
        )
        // These cases use PaginationPlaceholder's default arguments.
        PlaceholderState.ServerError,
        PlaceholderState.Default,
        is PlaceholderState.Custom -> PaginationPlaceholder()
    }
}
