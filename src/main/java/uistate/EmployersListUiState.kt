package uistate

import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

/**
 * What the employers list shows: nothing yet, no employer found, the first page's failure, or the
 * employers' cards with the state of their pages.
 */
sealed class EmployersListUiState {

    data object HiddenState : EmployersListUiState()

    data object EmptyState : EmployersListUiState()

    data class ErrorState(val error: Throwable) : EmployersListUiState()

    /**
     * [paginationErrorPlaceholder] closes the list when its next page failed.
     */
    data class ChooseEmployerState(
        val isRefreshing: Boolean,
        val hasNextPage: Boolean,
        val isNextPageLoading: Boolean,
        val isNextPageFailed: Boolean,
        val paginationErrorPlaceholder: PaginationPlaceholder?,
        val isLoading: Boolean,
        val employers: List<EmployerCardModel>,
    ) : EmployersListUiState()
}
