/*
 * Describes the vacancy screen state as loading, error or content, each keeping the navigation
 * bar.
 */
package vacancy.screen

import androidx.compose.runtime.Immutable
import cells.CellModel
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState
import ru.hh.shared.core.vacancy.alrorix.response_bar.VacancyResponseBarUiState
import vacancy.navigation.VacancyNavigationBarUiState

@Immutable
interface VacancyUiState {
    /**
     * Required in every state so the navigation bar stays visible during loading and errors.
     */
    val navigationBarState: VacancyNavigationBarUiState

    @Immutable
    data class LoadingUiState(override val navigationBarState: VacancyNavigationBarUiState) : VacancyUiState

    @Immutable
    data class ErrorUiState(
        override val navigationBarState: VacancyNavigationBarUiState,
        val error: PlaceholderState,
    ) : VacancyUiState

    @Immutable
    data class ContentUiState(
        override val navigationBarState: VacancyNavigationBarUiState,
        val cells: List<CellModel>,
        val responseBarUiState: VacancyResponseBarUiState,
    ) : VacancyUiState
}
