/*
 * Builds the "recommended vacancies" section of the vacancy screen as a list of cells. While the
 * next page is loading, skeleton cards stand in for the vacancies. Otherwise cards are built from
 * the vacancy's recommended list, leaving out blacklisted entries. A non-empty result is then
 * wrapped in a fixed layout: a header, a spacer, the cards, an optional "show all" cell with a
 * count, and a bottom spacer. The count cell appears only when the remaining recommended count is
 * above the limit from NorleTecDataInteractor. Clicking it passes the given result list type to
 * the caller's callback.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import cells.base.BaseCell
import delegatesource.VacancyAdapterDelegateSource
import headers.SectionHeader as HeaderCell
import listitems.ListItemFactory
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.list.VacancyResultListType
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import res.HeaderStringIds
import toothpick.InjectConstructor

@InjectConstructor
class VacancyRecommendedListConverter(
  private val vacancyAdapterDelegateSource: VacancyAdapterDelegateSource,
  private val norleTecDataInteractor: NorleTecDataInteractor,
  private val resourceSource: ResourceSource,
  private val skeletonConverter: VacancyCardSkeletonConverter
) {

  /**
   * Returns an empty list when no cards or skeletons were produced, so the section and its header
   * disappear entirely. onShown and clickListener are handed to the card factory unchanged.
   */
  fun buildItems(
    vacancy: FullVacancy,
    clickListener: VacancyCardClickListener,
    recommendedVacanciesAllClickListener: (VacancyResultListType) -> Unit,
    isLoadingNextRecommendedVacanciesPage: Boolean,
    pageRecVacanciesItemsHiddenCount: Int,
    type: VacancyResultListType,
    onShown: (String, String, String) -> Unit
  ): List<BaseCell> {
    // Skeletons replace real cards during loading, so the header and spacers still render while
    // the page loads.
    val vacancies = if (isLoadingNextRecommendedVacanciesPage) {
      skeletonConverter.createSkeletons()
    } else {
      // A null recommended list is treated as empty. If every entry is blacklisted, the filtered
      // list produces no cards and the section is dropped.
      vacancyAdapterDelegateSource.createVacancyCards(
          items = vacancy.recommendedVacancies.orEmpty().filterNot { it.isBlacklisted },
          clickListener = clickListener,
          hhtmContext = HhtmContext.VACANCY,
          onShown = onShown
      )
    }
    return when {
      vacancies.isEmpty() -> emptyList()
      else -> addHeaderSpacersAndCountCell(
          vacancies,
          vacancy,
          pageRecVacanciesItemsHiddenCount,
          recommendedVacanciesAllClickListener,
          type
      )
    }
  }

  /**
   * The header and first spacer are inserted at indices 0 and 1 in front of the cards. The footer
   * cells and the bottom spacer are appended after the cards, in that order.
   */
  private fun addHeaderSpacersAndCountCell(
    vacancies: List<BaseCell>,
    fullVacancy: FullVacancy,
    hiddenCount: Int,
    similarVacanciesAllClickListener: (VacancyResultListType) -> Unit,
    type: VacancyResultListType
  ): List<BaseCell> {
    // Example: countRecommendedVacancies 25 and hiddenCount 3 give 22. With a limit of 20 the
    // footer is shown and displays "22"; with a limit of 22 or more it is left out.
    val countText = fullVacancy.countRecommendedVacancies - hiddenCount
    // The count cell is shown only when the remaining count exceeds the interactor's limit
    val needFooter = countText > norleTecDataInteractor.recommendedVacanciesLimit
    return vacancies.toMutableList().apply {
      add(0, HeaderCell(resourceSource.getString(HeaderStringIds.recommendedVacanciesTitle)))
      add(1, ListItemFactory.spacer())
      if (needFooter) {
        add(ListItemFactory.spacer())
        // The cell's click handler ignores its own input and calls the listener with the type
        // given to buildItems.
        add(CompoundCell(resourceSource.getString(HeaderStringIds.recommendedVacanciesShowAll), countText.toString()) { similarVacanciesAllClickListener(type) })
      }
      add(ListItemFactory.bottomSpacer())
    }
  }

}
