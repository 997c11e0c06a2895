package ru.hh.shared.core.vacancy.alrorix.cell.questions

import androidx.compose.runtime.Immutable

/**
 * A question the applicant may ask the employer from the vacancy, with the employer's usual [answer] (empty when it
 * has none).
 */
@Immutable
data class VacancyQuestionUiState(
    val question: String,
    val answer: String,
)
