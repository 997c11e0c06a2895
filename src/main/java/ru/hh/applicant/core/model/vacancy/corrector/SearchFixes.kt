package ru.hh.applicant.core.model.vacancy.corrector

import androidx.compose.runtime.Immutable

/**
 * A correction of the search text: what the user typed and what was searched for instead.
 */
@Immutable
data class SearchFixes(
    val originalQuery: String,
    val fixedQuery: String,
)
