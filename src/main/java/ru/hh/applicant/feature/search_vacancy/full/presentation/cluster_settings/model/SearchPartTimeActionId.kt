package ru.hh.applicant.feature.search_vacancy.full.presentation.cluster_settings.model

/**
 * The id of a part-time option in the choose dialog: the option whose search key it stands for.
 */
data class SearchPartTimeActionId(val item: SearchPartTimeItem)
