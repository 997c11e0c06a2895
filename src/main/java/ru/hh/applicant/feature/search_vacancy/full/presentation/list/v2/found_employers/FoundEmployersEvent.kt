package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.found_employers

import androidx.compose.runtime.Immutable

/**
 * What a click on the found employers button opens: the employers matching the search's text in
 * its regions.
 */
@Immutable
data class FoundEmployersEvent(
    val position: String,
    val regionIds: List<String>,
)
