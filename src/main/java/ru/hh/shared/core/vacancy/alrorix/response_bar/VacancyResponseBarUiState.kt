/*
 * Describes the vacancy response bar: an optional status card, optional main and additional
 * buttons, a visibility flag for the more button, and a click callback for each of the three
 * buttons.
 */
package ru.hh.shared.core.vacancy.alrorix.response_bar

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

@Immutable
data class VacancyResponseBarUiState (
    val responseStatusUiState: ResponseStatusUiState?,
    val mainButtonSpec: ButtonSpec?,
    val isMoreButtonVisible: Boolean,
    val additionalButtonSpec: ButtonSpec?,
    val mainButtonClickListener: () -> Unit,
    val moreButtonClickListener: () -> Unit,
    val additionalButtonClickListener: () -> Unit,
)
