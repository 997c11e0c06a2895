/*
 * Models the recommended-vacancies block as either loaded data with counts and list type, or a
 * loading marker.
 */
package norletec

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.list.VacancyResultListType

sealed interface RecommendedVacanciesUiState {
    data class Data(
        val recommendedVacancies: List<SmallVacancy>,
        val allRecommendedVacanciesCount: Int,
        val hiddenVacanciesCount: Int,
        val recommendationType: VacancyResultListType
    ) : RecommendedVacanciesUiState

    /**
     * This state carries no fields, so the list and counts exist only in Data.
     */
    data object Loading : RecommendedVacanciesUiState
}
