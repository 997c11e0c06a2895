/*
 * Turns the employers paging state into the screen's UI state. The public entry point is
 * toUiState. It sends a loadable value to mapPaginationState, which builds employer cards and
 * turns any next-page error into a placeholder through mapErrorToPlaceholder. The other paging
 * states map straight to an error or hidden state. The class keeps no state, so its calls can run
 * in any order.
 */
package ru.hh.applicant.feature.employers_list.presentation.model.mapping

import employer.Employer
import extras.PaginationExtras
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.applicant.core.ui.employers_card.EmployerCardLogo
import ru.hh.applicant.core.ui.employers_card.EmployerCardModel
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import strings.EmployersListStrings
import toothpick.InjectConstructor
import uistate.EmployersListUiState

@InjectConstructor
internal class EmployersListUiConverter {

    private fun mapPaginationState(
        paginationState: PaginationState.LoadableValue<Employer, PaginationExtras, Unit>,
        onlyWithVacancies: Boolean
    ): EmployersListUiState {
        // When the vacancies-only filter is on, an empty result hides the section instead of
        // showing the empty-state screen.
        val emptyListState = if (onlyWithVacancies) EmployersListUiState.HiddenState else EmployersListUiState.EmptyState

        return if (paginationState.items.isEmpty()) {
            emptyListState
        } else {
            // Cards are built in page order. distinctBy keeps only the first card for each id, so
            // ids 5, 7, 5 become 5, 7 and a repeated employer shows once.
            val uiEmployers = paginationState.items.map {
                EmployerCardModel(
                    it.id,
                    it.name,
                    it.address,
                    EmployerCardLogo.LogoSpec(it.logoUrl)
                )
            }.distinctBy { it.id }

            // This stays null when the next page has not failed, and ChooseEmployerState then gets
            // no placeholder.
            val paginationErrorPlaceholder = paginationState.nextPageError?.mapErrorToPlaceholder()

            // The arguments are positional, so their order has to match the constructor's
            // parameters exactly.
            EmployersListUiState.ChooseEmployerState(
                paginationState.isRefreshing,
                paginationState.hasNextPage,
                paginationState.isNextPageLoading,
                paginationState.isNextPageFailed,
                paginationErrorPlaceholder,
                paginationState.isLoading,
                uiEmployers
            )
        }
    }

    /**
     * PlaceholderMapper first classifies the throwable. Each branch then builds the same three
     * texts: title, description and button.
     */
    private fun Throwable.mapErrorToPlaceholder(): PaginationPlaceholder {
        val convertedError = PlaceholderMapper.map(this)

        return when (convertedError) {
            is PlaceholderState.NoConnection -> {
                PaginationPlaceholder(
                    TextRes.fromRes(EmployersListStrings.noConnectionTitle),
                    TextRes.fromRes(EmployersListStrings.noConnectionDescription),
                    TextRes.fromRes(EmployersListStrings.errorButton)
                )
            }
            is PlaceholderState.ServerError, PlaceholderState.Default -> {
                PaginationPlaceholder(
                    TextRes.fromRes(EmployersListStrings.serverErrorTitle),
                    TextRes.fromRes(EmployersListStrings.serverErrorDescription),
                    TextRes.fromRes(EmployersListStrings.errorButton)
                )
            }
            is PlaceholderState.Custom -> {
                PaginationPlaceholder(
                    TextRes.fromRes(convertedError.title),
                    TextRes.fromRes(convertedError.description),
                    TextRes.fromRes(convertedError.buttonText)
                )
            }
        }
    }

    fun toUiState(state: PaginationState<Employer, PaginationExtras, Unit>): EmployersListUiState {
        return when (state) {
            is PaginationState.LoadableValue -> {
                // A missing key counts as the filter being off.
                val onlyWithVacancies = state.key?.onlyWithVacancies ?: false
                mapPaginationState(state, onlyWithVacancies)
            }
            is PaginationState.EmptyPagination -> {
                // EmptyPagination passes its own error on to ErrorState.
                EmployersListUiState.ErrorState(state.error)
            }
            is PaginationState.ErrorPagination,
            is PaginationState.EndPagination -> {
                // Both of these states produce HiddenState, the same result as an empty list with
                // the filter on.
                EmployersListUiState.HiddenState
            }
        }
    }
}
