/*
 * Converts the recommended-vacancies UI state into a flat list of cells for the vacancy screen.
 * buildCells picks the cells by state. Data gives a section header when there are recommendations,
 * cards for the vacancies that are not blacklisted, and a "show all" cell when needed. Loading
 * gives the header and three skeleton placeholders. Any other state gives an empty list. Click
 * handlers come from the injected bottom click listener, while the card-shown callback is passed
 * through from the caller.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import cells.CellModel
import res.HeaderStringIds
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBottomClickListener
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import ru.hh.shared.core.vacancy.alrorix.cell.recommended_vacancies.VacancyAllRecommendedModel
import ru.hh.shared.core.vacancy.alrorix.cell.section_header.VacancySectionHeaderModel
import toothpick.InjectConstructor
import norletec.RecommendedVacanciesUiState

@InjectConstructor
class VacancyRecommendedListCellConverter(
    private val norleTecDataInteractor: NorleTecDataInteractor,
    private val resourceSource: ResourceSource,
    private val vacancyCardListCellConverter: VacancyCardListCellConverter,
    private val vacancyCardSkeletonConverter: VacancyCardSkeletonConverter,
    private val bottomClickListener: VacancyBottomClickListener,
) {

    /**
     * Drops blacklisted vacancies before the card converter sees them, so hidden vacancies never
     * produce a card.
     */
    private fun filterAndBuildCards(
        list: List<SmallVacancy>,
        hideSwipeListener: (VacancyCardUiModel) -> Unit,
        onVacancyCardShown: (String, String, String) -> Unit,
    ): List<CellModel> =
        vacancyCardListCellConverter.buildCards(
            list = list.filter { vacancy -> !vacancy.isBlacklisted },
            hideSwipeListener = hideSwipeListener,
            onVacancyCardShown = onVacancyCardShown
        )

    // The "show all" cell appears only when more vacancies remain than the interactor's limit
    private fun createShowAllModel(state: RecommendedVacanciesUiState.Data, clickListener: () -> Unit): CellModel? {
        // For example, 25 recommendations with 3 hidden leave 22. With a limit of 20, 22 > 20 adds
        // the cell labelled "22". With exactly 20 left, no cell is added.
        val remainTotalCount = state.allRecommendedVacanciesCount - state.hiddenVacanciesCount
        val limit = norleTecDataInteractor.recommendedVacanciesLimit
        val showAllButton = remainTotalCount > limit
        return if (showAllButton) {
            VacancyAllRecommendedModel(
                remainTotalCount = remainTotalCount.toString(),
                onClick = clickListener
            )
        } else {
            null
        }
    }

    /**
     * The title string is resolved through resourceSource on each call, so a Data state and a
     * Loading state both produce an equal header.
     */
    private fun createSectionHeader(): CellModel =
        VacancySectionHeaderModel(title = resourceSource.getString(HeaderStringIds.recommendedVacanciesTitle))

    private fun createSkeletonCells(): List<CellModel> =
        vacancyCardSkeletonConverter.createComposeSkeletons(skeletonCount = 3)

    /**
     * Builds a fresh list on every call, so the result can be submitted to the list as a whole
     * each time the state changes.
     */
    fun buildCells(state: RecommendedVacanciesUiState,onVacancyCardShown: (String, String, String) -> Unit): List<CellModel> = buildList<CellModel> {
        when (state) {
            is RecommendedVacanciesUiState.Data -> {
                // The check uses the unfiltered list, so the header is still added when every
                // vacancy is blacklisted and no card follows it.
                if (state.recommendedVacancies.isNotEmpty()) {
                    add(createSectionHeader())
                }
                addAll(filterAndBuildCards(state.recommendedVacancies, bottomClickListener.hideSwipeListener(),onVacancyCardShown))
                // A null from createShowAllModel means the remaining count does not exceed the
                // limit, and nothing is appended.
                createShowAllModel(state, bottomClickListener.showAllClickListener())?.let {
                    add(it)
                }
            }
            is RecommendedVacanciesUiState.Loading -> {
                // While loading, the header is always shown, even though the final Data state may
                // turn out to have no recommendations.
                add(createSectionHeader())
                addAll(createSkeletonCells())
            }
            else -> Unit
        }
    }
}
