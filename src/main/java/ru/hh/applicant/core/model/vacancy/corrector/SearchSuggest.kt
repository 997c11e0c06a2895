package ru.hh.applicant.core.model.vacancy.corrector

import androidx.compose.runtime.Immutable

/**
 * Another search text that would find more vacancies, and how many.
 */
@Immutable
data class SearchSuggest(
    val text: String,
    val vacanciesCount: Int,
)
