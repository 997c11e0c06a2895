/*
 * Maps a ShortVacancyState to a ShortVacancySearchUiState for the short vacancy block. A skeleton
 * state returns five skeleton cells at once, and any state other than skeleton or data returns
 * ShortVacancySearchUiState.EMPTY. For data, vacancy cards from ShortVacancyListConverter are
 * followed by a show-more cell that opens the search params' shortVacancyAction, and the header
 * title from UiDependencies, when present, is put first. Unlike ShortVacancyOuterStateConverter,
 * it reports no loading flag or has-more value.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter

import search.state.ShortVacancySkeleton
import search.state.ShortVacancyState
import search.state.DataState

import vacancydeps.UiDependencies
import vacancydeps.RouterDependency


import cells.CellModel
import app.search.shortvacancy.ShortVacancySearchUiState

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.ShortVacancyShowMoreUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells.ShortVacancyTitleUiComposeModel
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener

import toothpick.InjectConstructor

@InjectConstructor
class ShortVacancyStateConverter(
    private val smallVacancyCardConverter: ShortVacancyListConverter,
    private val uiDeps: UiDependencies,
    private val vacancyCardRouterDeps: RouterDependency,
    private val resourceSource: ResourceSource,
    private val params: ShortVacancySearchParams,
    private val vacancyCardSkeletonConverter: VacancyCardSkeletonConverter,
) {

    private fun createTitle(): CellModel? = uiDeps.getTitleRes(params)?.let { title ->
        ShortVacancyTitleUiComposeModel(resourceSource.getString(title))
    }

    private fun createShowMoreModel(item: DataState): ShortVacancyShowMoreUiComposeModel {
        return ShortVacancyShowMoreUiComposeModel(item, uiDeps, params) {
            vacancyCardRouterDeps.openShortVacancyAction(params.shortVacancyAction)
        }
    }

    fun convert(
        item: ShortVacancyState,
        isSnippetEnabled: Boolean,
        clickListener: VacancyCardClickListener,
        onVacancyCardShown: Function3<String, String?, String, Unit>,
    ): ShortVacancySearchUiState {

        val cellModels = when (item) {
            is ShortVacancySkeleton -> {
                // The skeleton branch returns directly, so no title is added while skeletons show.
                return ShortVacancySearchUiState(vacancyCardSkeletonConverter.createComposeSkeletons(skeletonCount = 5))
            }
            is DataState -> {
                val vacancies = smallVacancyCardConverter.convertVacancies(
                    item = item.result,
                    isSnippetEnabled = isSnippetEnabled,
                    withoutMargin = true,
                    clickListener = clickListener,
                    onVacancyCardShown = onVacancyCardShown
                ).toMutableList()
                // The show-more cell is appended whatever the found count, even after an empty
                // card list.
                vacancies.add(createShowMoreModel(item))
                if (vacancies.isNotEmpty()) {
                    // The title is inserted at index 0 after the cards and show-more cell are in
                    // place, so it comes before them.
                    createTitle()?.let { title ->
                        vacancies.add(0, title)
                    }
                }
                vacancies.toList()
            }
            else -> {
                return ShortVacancySearchUiState.EMPTY
            }
        }


        return ShortVacancySearchUiState(cellModels)
    }
}
