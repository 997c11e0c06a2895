package ru.hh.shared.core.vacancy.alrorix.cell.employer_header

import androidx.compose.runtime.Immutable

/**
 * The employer's rating in the vacancy's employer header: loading, failed, or loaded (the rating shown and the raw
 * one, its description, whether there are reviews and whether the employer shows its rating).
 */
@Immutable
sealed class EmployerHeaderUiState {

    object Loading : EmployerHeaderUiState()

    object Error : EmployerHeaderUiState()

    data class Loaded(
        val rating: String,
        val ratingToMatch: Double,
        val ratingDescription: String,
        val hasAnyReviews: Boolean,
        val isRatingVisible: Boolean,
    ) : EmployerHeaderUiState()
}
