/*
 * Builds the cell list and loading flag for the short vacancy block from a ShortVacancyState.
 * convert puts an optional header title first, then picks cells by state: five skeletons while
 * loading or in the skeleton state, vacancy cards plus an optional show-more cell for data, or a
 * retry cell for an error. Cards come from ShortVacancyListConverter, while titles and the
 * show-more route come from UiDependencies and RouterDependency, all keyed by the injected search
 * params. The pair's Boolean is true only for data whose found count exceeds the loaded items.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.converter

import search.state.ShortVacancyError
import search.state.ShortVacancyLoading
import search.state.ShortVacancySkeleton
import search.state.DataState
import search.state.ShortVacancyState
import vacancydeps.UiDependencies
import vacancydeps.RouterDependency
import vacancyres.StringRes

import kotlin.Pair

import cells.CellModel

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.ShortVacancyCellListenerModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.PaginationErrorUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.ShortVacancyShowMoreUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.ShortVacancyTitleUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.TitleUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter.ShortVacancyListConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.model.state.LoadingUiState

import toothpick.InjectConstructor

/**
 * Turns a ShortVacancyState into a LoadingUiState whose pair holds the cells and whether more
 * vacancies exist beyond those loaded.
 */
@InjectConstructor
class ShortVacancyOuterStateConverter(
    private val smallVacancyCardConverter: ShortVacancyListConverter,
    private val uiDeps: UiDependencies,
    private val vacancyCardRouterDeps: RouterDependency,
    private val resourceSource: ResourceSource,
    private val params: ShortVacancySearchParams,
    private val skeletonConverter: VacancyCardSkeletonConverter,
) {

    private fun createTitleItems(): List<CellModel> {
        // When UiDependencies gives no title for these params, the generic
        // StringRes.emptyListTitle is used instead.
        val title = uiDeps.getEmptyListTitleRes(params) ?: StringRes.emptyListTitle
        return listOf(TitleUiComposeModel(resourceSource.getString(title)))
    }

    private fun createPaginationErrorItems(
        error: Throwable,
        onClickAction: ShortVacancyCellListenerModel,
    ): List<CellModel> {
        // The retry cell carries the error and the listener's onRetryClick, so tapping it hands
        // control back to the caller's listener.
        return listOf(
            PaginationErrorUiComposeModel(
                error,
                onClickAction.onRetryClick
            )
        )
    }

    private fun buildVacancyItems(
        state: DataState,
        isSnippetEnabledExperiment: Boolean,
        clickListener: VacancyCardClickListener,
        onVacancyCardShown: Function3<String, String?, String, Unit>,
    ): List<CellModel> {
        // Emptiness is judged on the raw result list, before hidden vacancies are filtered out,
        // and an empty list yields only the empty-list title with no show-more cell.
        if (state.result.items.isEmpty()) {
            return createTitleItems()
        }

        val items = smallVacancyCardConverter.convertVacancies(
            item = state.result,
            isSnippetEnabled = isSnippetEnabledExperiment,
            withoutMargin = true,
            clickListener = clickListener,
            onVacancyCardShown = onVacancyCardShown
        ).toMutableList()


        // The show-more cell, when present, goes after all the cards.
        createShowMoreModel(state)?.let(items::add)

        return items.toList()
    }

    private fun createSkeletonItems() = skeletonConverter.createComposeSkeletons(false, 5)

    private fun createTitle(): CellModel? = uiDeps.getTitleRes(params)?.let { title ->
        ShortVacancyTitleUiComposeModel(resourceSource.getString(title))
    }

    private fun createShowMoreModel(item: DataState) = if (hasMoreVacancies(item)) {
        ShortVacancyShowMoreUiComposeModel(item, uiDeps, params) {
            vacancyCardRouterDeps.openShortVacancyAction(params.shortVacancyAction)
        }
    } else {
        null
    }

    /**
     * Compares the total found count with the number of items loaded, counted before hidden ones
     * are filtered. For example, foundCount 12 with 5 items gives 7, so true, while 5 with 5 gives
     * false.
     */
    private fun hasMoreVacancies(item: DataState): Boolean {
        return with(item.result) {
            foundCount - items.size > 0
        }
    }

    fun convert(
        item: ShortVacancyState,
        isSnippetEnabled: Boolean,
        shortVacancyCellListenerModel: ShortVacancyCellListenerModel,
        onVacancyCardShown: Function3<String, String?, String, Unit>,
    ): LoadingUiState<Pair<List<CellModel>, Boolean>> {
        val items = arrayListOf<CellModel>()

        // The header title, when configured, is added before anything else, so it stays at the top
        // in every state.
        createTitle()?.let(items::add)

        val isLoading = item is ShortVacancyLoading
        // The when has no else branch, so its four branches must cover every ShortVacancyState
        // subtype.
        val vacancyItems = when (item) {
            is ShortVacancyLoading,
            is ShortVacancySkeleton -> {
                // Loading and skeleton states share the same five skeleton cells, so both look the
                // same.
                createSkeletonItems()
            }

            is DataState -> {
                buildVacancyItems(
                    state = item,
                    isSnippetEnabledExperiment = isSnippetEnabled,
                    clickListener = shortVacancyCellListenerModel.clickListener,
                    onVacancyCardShown = onVacancyCardShown
                )
            }

            is ShortVacancyError -> {
                createPaginationErrorItems(
                    item.error,
                    shortVacancyCellListenerModel
                )
            }
        }
        items.addAll(vacancyItems)

        // Data is never reported as loading. Other states never offer more vacancies, and they
        // report loading for Loading and Skeleton but not for Error.
        return if (item is DataState) {
            LoadingUiState(Pair(items.toList(), hasMoreVacancies(item)), false)
        } else {
            LoadingUiState(
                Pair(items.toList(), false),
                isLoading || item is ShortVacancySkeleton
            )
        }
    }
}
