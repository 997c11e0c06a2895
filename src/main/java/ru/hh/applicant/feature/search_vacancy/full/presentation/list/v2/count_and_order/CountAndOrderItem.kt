package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order

import androidx.compose.runtime.Immutable

/**
 * The row over the results: how many vacancies there are and the name of their sort order.
 */
@Immutable
data class CountAndOrderItem(
    val count: Int,
    val orderTypeName: String,
)
