package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.runtime.Immutable

/**
 * The items of a paged list as the screen draws them, with how the list is loading.
 */
@Immutable
data class PaginationData<T>(
    val data: List<T>,
    val options: PaginationOptions,
)
