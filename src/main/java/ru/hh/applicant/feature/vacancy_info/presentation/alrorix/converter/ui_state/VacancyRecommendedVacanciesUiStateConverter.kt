/*
 * Chooses between a loading state and a data state for the recommended vacancies block of a
 * vacancy page.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.list.VacancyResultListType
import toothpick.InjectConstructor
import norletec.RecommendedVacanciesUiState

@InjectConstructor
class VacancyRecommendedVacanciesUiStateConverter {

  /**
   * Loading takes priority, and while it is true the vacancy is not read. Otherwise a null
   * recommended list becomes an empty one, and the total count and the hidden count pass through
   * unchanged.
   */
  internal fun convert(
    vacancy: FullVacancy,
    isRecommendedVacanciesLoading: Boolean,
    pageRecVacanciesItemsHiddenCount: Int,
    recommendationType: VacancyResultListType
  ): RecommendedVacanciesUiState =
    if (isRecommendedVacanciesLoading) RecommendedVacanciesUiState.Loading
    else RecommendedVacanciesUiState.Data(
      recommendedVacancies = vacancy.recommendedVacancies.orEmpty(),
      allRecommendedVacanciesCount = vacancy.countRecommendedVacancies,
      hiddenVacanciesCount = pageRecVacanciesItemsHiddenCount,
      recommendationType = recommendationType
    )
}
