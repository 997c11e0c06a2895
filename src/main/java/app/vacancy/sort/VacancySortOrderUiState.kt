/*
 * UI state wrapping the list of vacancy sort option models.
 */
package app.vacancy.sort

import androidx.compose.runtime.Immutable

@Immutable
internal data class VacancySortOrderUiState(
    val vacancySortOrderItems: List<VacancySortOrderUiModel>,
)
