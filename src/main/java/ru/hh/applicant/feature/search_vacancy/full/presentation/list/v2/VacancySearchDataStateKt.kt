/*
 * Renders the loaded state of a vacancy search as a pull-to-refresh lazy list: an optional
 * found-employers button, a header with the count and order row plus an optional corrector, the
 * mixed result rows, and then a loading skeleton row or an error row for the next page.
 * VacancySearchDataState reads everything from one SearchListState.DataState and works out whether
 * next-page loading is allowed. It hands the same LazyListState to both LazyListPagination and the
 * LazyColumn, so the pagination helper and the list share one scroll state. Callbacks are only
 * passed down, and each row type gets the subset it needs. Banner impressions are reported through
 * onShown modifiers.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.core.model.vacancy.corrector.SearchSuggest
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career.VacancySearchCareerBanner
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint.VacancySearchHintBanner
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.rabota_by.VacancySearchRabotaByHintBanner
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.competitor_vacancies.CompetitorVacancies
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.SearchCorrectorBlock
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.corrector.VacancySearchCorrector
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.CountAndOrderItem
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.VacancySearchCountAndOrder
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.FoundEmployersEvent
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers.VacancySearchFoundEmployersButton
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads.VacancySearchYandexAdsBanner
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.vacancy_card.VacancySearchVacancyCard
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.design_system.utils.LazyListPagination
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import vacancy.search.list.SearchListState
import vacancy.search.list2.VacancySearchListItem

/**
 * Puts the count and order row and the optional corrector in one Column with an 8dp gap, so the
 * list treats them as a single item under one key. When searchCorrectorItem is null, only the
 * count and order row is drawn.
 */
@Composable
private fun renderCountAndOrderWithCorrector(
    countAndOrderItem: CountAndOrderItem,
    onOrderClicked: () -> Unit,
    searchCorrectorItem: SearchCorrectorBlock?,
    onSearchSuggestClick: (SearchSuggest) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        VacancySearchCountAndOrder(
            item = countAndOrderItem,
            onOrderClicked = onOrderClicked
        )
        // The block passes the captured parameter instead of `it`, but inside the let these are
        // the same non-null value.
        searchCorrectorItem?.let {
            VacancySearchCorrector(
                item = searchCorrectorItem,
                onClick = onSearchSuggestClick
            )
        }
    }
}

/**
 * The static rows use fixed string keys, so every key coming from dataState.vacanciesItems must
 * differ from them and from each other, because LazyColumn keys must be unique.
 */
@Composable
public fun VacancySearchDataState(
    dataState: SearchListState.DataState,
    lazyListState: LazyListState,
    onRefreshList: () -> Unit,
    onLoadNextPage: () -> Unit,
    onOrderClicked: () -> Unit,
    onSearchSuggestClick: (SearchSuggest) -> Unit,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    onCareerBannerButtonClicked: (position: String, resumeId: String, professionName: String) -> Unit,
    onHintBannerClicked: () -> Unit,
    onHintBannerShown: () -> Unit,
    onFoundEmployersButtonClick: (FoundEmployersEvent) -> Unit,
    onCareerBannerShown: (resumeId: String, professionName: String) -> Unit
) {
    // Pagination pauses while the next page skeleton is shown
    val isPaginationEnabled = dataState.isLoadNextPageEnabled &&
        dataState.showNextPageLoadingSkeleton.not()
    // isReloading alone controls the refresh indicator. A swipe calls onRefreshList, and that
    // callback must update dataState for the indicator to stop.
    SwipeToRefresh(
        refreshing = dataState.isReloading,
        onRefresh = onRefreshList
    ) {
        // Receives the same lazyListState as the LazyColumn below. If it were given a different
        // state object, it would watch a list that is not on screen. For example, with
        // isLoadNextPageEnabled true and the skeleton showing, isEnabled is false.
        LazyListPagination(
            lazyListState = lazyListState,
            isEnabled = isPaginationEnabled,
            onLoadNextPage = onLoadNextPage,
            leftThreshold = 2
        )
        // The 64dp bottom content padding leaves empty space after the last row, whether that row
        // is a vacancy, the skeleton or the error.
        LazyColumn(
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(VacancySearchListDimens.itemSpacing),
            contentPadding = PaddingValues(bottom = 64.dp)
        ) {
            // This row exists only when foundEmployersButtonModel is non-null. Its own 12dp bottom
            // padding is the gap above the header.
            dataState.foundEmployersButtonModel?.let { foundEmployersItem ->
                item(key = "found_employers_button") {
                    VacancySearchFoundEmployersButton(
                        item = foundEmployersItem,
                        onClick = onFoundEmployersButtonClick,
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                    )
                }
            }
            // The header item is always added, even when vacanciesItems is empty.
            item(key = "count_and_order_with_corrector") {
                renderCountAndOrderWithCorrector(
                    countAndOrderItem = dataState.countAndOrderItem,
                    onOrderClicked = onOrderClicked,
                    searchCorrectorItem = dataState.searchCorrectorItem,
                    onSearchSuggestClick = onSearchSuggestClick,
                    modifier = Modifier
                        .padding(
                            top = if (dataState.foundEmployersButtonModel == null) {
                                // The top padding is 12dp only when there is no button above.
                                // Otherwise the button's 12dp bottom padding already provides the
                                // gap, so the header sits 12dp below whatever comes before it in
                                // both cases.
                                12.dp
                            } else 0.dp,
                            bottom = 12.dp
                        )
                        .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                )
            }
            // Adds one item per result, in list order, between the header and the pagination rows.
            vacancySearchList(
                list = dataState.vacanciesItems,
                onHideVacancySwiped = onHideVacancySwiped,
                onCareerBannerButtonClicked = onCareerBannerButtonClicked,
                onHintBannerClicked = onHintBannerClicked,
                onHintBannerShown = onHintBannerShown,
                onCareerBannerShown = onCareerBannerShown
            )
            // The skeleton row and the disabled pagination go together: while this row is present,
            // isPaginationEnabled is false.
            if (dataState.showNextPageLoadingSkeleton) {
                item(key = "pagination_loader", content = LoadingItemLambda)
            }
            // If both a skeleton and an error are set, both rows are added, with the skeleton
            // first.
            if (dataState.lastLoadingError != null) {
                item(key = "pagination_error") {
                    // The retry button calls onLoadNextPage, the same callback that scroll-driven
                    // pagination uses, so a retry follows the caller's normal next-page path.
                    AlrorixPaginationError(
                        placeholder = dataState.lastLoadingError,
                        onButtonClick = onLoadNextPage,
                        modifier = Modifier.padding(
                            horizontal = VacancySearchListDimens.horizontalPadding
                        )
                    )
                }
            }
        }
    }
}

/**
 * Adds the results as a single items block indexed into list. The list must not change while this
 * composition runs, or an index lookup could go out of bounds.
 */
private fun LazyListScope.vacancySearchList(
    list: List<VacancySearchListItem>,
    onHideVacancySwiped: (VacancyCardUiModel) -> Unit,
    onCareerBannerButtonClicked: (
        position: String,
        resumeId: String,
        professionName: String
    ) -> Unit,
    onHintBannerClicked: () -> Unit,
    onHintBannerShown: () -> Unit,
    onCareerBannerShown: (resumeId: String, professionName: String) -> Unit
) {
    // contentType returns null for every row, so the LazyColumn gets no content-type distinction
    // between vacancies, ads and banners.
    items(
        list.size,
        key = { index -> list[index].key },
        contentType = { null }
    ) { index ->
        when (val listItem = list[index]) {
            is VacancySearchListItem.Vacancy -> {
                // Vacancy cards get no horizontal padding here, unlike the banners below, and
                // receive the swipe-to-hide callback.
                VacancySearchVacancyCard(
                    vacancyResultVacancyModel = listItem.vacancySearchItem,
                    onHideVacancySwiped = onHideVacancySwiped
                )
            }

            is VacancySearchListItem.Ads -> {
                // The ads banner takes only its item and padding. No callbacks or impression
                // reporting are wired for it here.
                VacancySearchYandexAdsBanner(
                    item = listItem.yandexAdsAppInstallBannerItem,
                    modifier = Modifier.padding(horizontal = VacancySearchListDimens.horizontalPadding)
                )
            }

            is VacancySearchListItem.CareerBanner -> {
                // Holding the item in a local lets the onShown lambda report this banner's
                // resumeId and profession name.
                val bannerItem = listItem.vacancySearchCareerBannerItem
                VacancySearchCareerBanner(
                    vacancySearchCareerBannerItem = bannerItem,
                    onCareerBannerButtonClicked = onCareerBannerButtonClicked,
                    modifier = Modifier
                        .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                        .onShown {
                            // The impression passes only resumeId and professionNameByPosition.
                            // The position argument reaches the caller only through
                            // onCareerBannerButtonClicked, which the banner invokes itself.
                            onCareerBannerShown(bannerItem.resumeId, bannerItem.professionNameByPosition)
                        }
                )
            }

            is VacancySearchListItem.HintApplicantBanner -> {
                // Both hint banner types share onHintBannerClicked and onHintBannerShown, so the
                // caller cannot tell from these callbacks which type was clicked or shown.
                VacancySearchHintBanner(
                    vacancySearchHintBannerItem = listItem.vacancySearchHintBannerItem,
                    onHintBannerClicked = onHintBannerClicked,
                    modifier = Modifier
                        .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                        .onShown(onHintBannerShown)
                )
            }

            is VacancySearchListItem.HintRabotaByBanner -> {
                // This banner is wired the same way as the applicant hint banner above: same
                // padding, click callback and shown callback.
                VacancySearchRabotaByHintBanner(
                    vacancySearchRabotaByHintItem = listItem.vacancySearchRabotaByHintItem,
                    onHintBannerClicked = onHintBannerClicked,
                    modifier = Modifier
                        .padding(horizontal = VacancySearchListDimens.horizontalPadding)
                        .onShown(onHintBannerShown)
                )
            }

            is VacancySearchListItem.CompetitorVacancies -> {
                // Competitor vacancies reuse onHideVacancySwiped, so hiding a vacancy inside this
                // block goes through the same callback as the main vacancy cards.
                CompetitorVacancies(item = listItem.vacancySearchCompetitorVacanciesItem, onHideVacancySwiped = onHideVacancySwiped)
            }
        }
    }
}
