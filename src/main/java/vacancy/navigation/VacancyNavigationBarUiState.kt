/*
 * Immutable UI state for the vacancy navigation bar: an optional title, the right icon specs and
 * two click callbacks.
 */
package vacancy.navigation

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec

@Immutable
data class VacancyNavigationBarUiState(
    val title: String?,
    val rightIconsSpecs: List<NavigationBarRightIconSpec>,
    val onClick: (String) -> Unit,
    val onEllipsisClick: () -> Unit,
)
