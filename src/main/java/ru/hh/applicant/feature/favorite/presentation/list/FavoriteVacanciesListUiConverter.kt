/*
 * Maps the favourites aggregator's data state to a screen state for the favourite vacancies list.
 * The result is one of four things: skeleton placeholders, a loading flag, an error screen, or
 * content cells. convert branches on the pagination state, and the loadable branch passes through
 * resolveListState, which chooses skeletons, loading or buildLoadedState. buildLoadedState joins
 * header cells showing the total count, an optional cell taken from the state's resource, and the
 * paged vacancy cards. The class keeps no state of its own beyond its three injected
 * collaborators.
 */
package ru.hh.applicant.feature.favorite.presentation.list

import cells.base.BaseCell
import favoriteres.DimenResources
import favoriteres.ErrorStringRes
import favoriteres.PluralResources
import favoriteres.ImageResources
import listitems.ListItemFactory
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import paginationui.toCells
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.favorite.domain.list.FavoriteListAggregator
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system.molecules.headers.serp.SerpHeaderCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import textres.CommonStringRes
import titles.TitleModel
import toothpick.InjectConstructor

@InjectConstructor
class FavoriteVacanciesListUiConverter(
    private val vacancyCardConverter: VacancyCardConverter,
    private val resources: ResourceSource,
    private val skeletonConverter: VacancyCardSkeletonConverter,
) {
    /**
     * No page yet (EndPagination, ErrorPagination) gives the same five skeleton cards as an Empty resource, so the first
     * load shows placeholders rather than an empty list.
     */
    fun convert(
        state: FavoriteListAggregator.State.Data,
        vacancyCardClickListener: VacancyCardClickListener,
    ): FavoriteVacanciesListState =
        when (val paginationList = state.list) {
            is PaginationState.LoadableValue -> resolveListState(state, paginationList, vacancyCardClickListener)
            is PaginationState.EndPagination, is PaginationState.ErrorPagination -> createSkeletonState()
            is PaginationState.EmptyPagination -> createErrorState(paginationList.error)
        }

    /**
     * The checks run in order, so an Empty resource gives skeletons even when the first page is
     * empty, and the Loading state is reached only when the resource is not Empty.
     */
    private fun resolveListState(
        state: FavoriteListAggregator.State.Data,
        paginationData: PaginationState.LoadableValue<SmallVacancy, String, Unit>,
        vacancyCardClickListener: VacancyCardClickListener,
    ): FavoriteVacanciesListState =
        when {
            state.resource is Resource.Empty -> createSkeletonState()
            // A first page with no items shows the main loading indicator, and it still passes the
            // refresh flag so that a pull-to-refresh spinner reflects the current request.
            paginationData.isFirstPage && paginationData.items.isEmpty() -> FavoriteVacanciesListState.Loading(
                isLoadingMainContent = true,
                isSwipeRefreshing = paginationData.isRefreshing
            )

            else -> buildLoadedState(paginationData, state, vacancyCardClickListener)
        }

    /**
     * The placeholder list has a fixed count of five, with pagination and refreshing switched off
     * so that no further page is requested while placeholders are shown.
     */
    private fun createSkeletonState() = FavoriteVacanciesListState.Content(
        items = skeletonConverter.createSkeletons(
            skeletonCount = 5
        ),
        isPaginationAvailable = false,
        isSwipeRefreshing = false,
    )

    /**
     * Only NoInternetConnectionException gets the no-internet texts, and any other Throwable gets
     * the generic ones; both variants use the same image and hide the button.
     */
    private fun createErrorState(error: Throwable): FavoriteVacanciesListState.Error =
        if (error is NoInternetConnectionException) {
            FavoriteVacanciesListState.Error(
                imageRes = ImageResources.error_image,
                headerRes = ErrorStringRes.no_internet_title,
                subtitleRes = ErrorStringRes.no_internet_subtitle,
                showButton = false
            )
        } else {
            FavoriteVacanciesListState.Error(
                imageRes = ImageResources.error_image,
                headerRes = ErrorStringRes.error_title,
                subtitleRes = CommonStringRes.error_subtitle,
                showButton = false
            )
        }

    private fun buildLoadedState(
        paginationState: PaginationState.LoadableValue<SmallVacancy, String, Unit>,
        state: FavoriteListAggregator.State.Data,
        vacancyCardClickListener: VacancyCardClickListener,
    ): FavoriteVacanciesListState {
        // A single skeleton cell is passed as the error card. Each vacancy is marked favourite if
        // its own flag is set or if its id appears in state.favoriteIds, so a vacancy loaded with
        // isFavorite false but listed in favoriteIds shows as favourite. The copy also clears
        // chats, hasAuthData comes from isEditable, and the trailing lambda ignores its three
        // arguments.
        val items = paginationState.toCells(
            errorCard = skeletonConverter.createSkeleton(),
            itemFactory = { smallVacancy ->
                val isFavourite = smallVacancy.isFavorite || state.favoriteIds.any { it == smallVacancy.id }
                val vacancyCard = smallVacancy.copy(
                    chats = emptyList(),
                    isFavorite = isFavourite,
                )

                vacancyCardConverter.convert(
                    vacancyCard,
                    vacancyCardClickListener,
                    hasAuthData = state.isEditable,
                    responseIsEnabled = true,
                    isSnippetEnabled = false,
                    hhtmSource = HhtmContext.FAVORITE_LIST.hhLabel,
                ) { _, _, _ ->
                }
            },
            onVacancyCardShown = vacancyCardClickListener.onSkillsMatchShown()
        )

        // Cell order is header cells, then the resource value for Success or Loading, then the
        // vacancy cards. Failure and Empty add nothing because listOfNotNull drops the null.
        // Load-more availability follows hasNextPage.
        return FavoriteVacanciesListState.Content(
            items = createHeaderCells(paginationState.totalCount) + listOfNotNull(
                when (val resource = state.resource) {
                    is Resource.Success -> resource.value
                    is Resource.Loading -> resource.value
                    is Resource.Failure -> null
                    is Resource.Empty -> null
                }
            ) + items,
            isPaginationAvailable = paginationState.hasNextPage,
            isSwipeRefreshing = paginationState.isRefreshing
        )
    }

    /**
     * Builds the list header from the total favourite count rather than from the number of cards
     * loaded so far.
     */
    private fun createHeaderCells(favoriteCount: Int): List<BaseCell> {
        // The raw count selects the plural form and the formatted count fills the text, so a count
        // of 21 is passed both as 21 and as formatInt's string for 21.
        val favoriteText = resources.getQuantityString(
            PluralResources.vacancies_count,
            favoriteCount,
            favoriteCount.formatInt()
        )

        // Returns the title header followed by a spacing item; neither value is null here.
        return listOfNotNull(
            SerpHeaderCell(
                with(TitleModel) {
                    create(favoriteText, TitleType.PLACEHOLDER)
                }
            ),
            ListItemFactory.spacing(DimenResources.header_space)
        )
    }
}
