package ru.hh.applicant.feature.search_vacancy.full.presentation.cluster_settings.model

/**
 * A part-time option of the vacancy search; [key] is its search parameter.
 */
data class SearchPartTimeItem(val key: String)
