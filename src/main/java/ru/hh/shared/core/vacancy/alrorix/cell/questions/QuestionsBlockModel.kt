package ru.hh.shared.core.vacancy.alrorix.cell.questions

import androidx.compose.runtime.Immutable

/** The block of questions to the employer: its title, a line under it (none in the chat's form) and the questions. */
@Immutable
data class QuestionsBlockModel(
    val headerText: String,
    val subheaderText: String?,
    val questions: List<VacancyQuestionUiState>,
)
