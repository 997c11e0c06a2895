package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.runtime.Immutable

/**
 * How a paged list is loading: the whole list ([contentState]), its next page ([contentLoadingState]), which page it
 * shows ([listLayout]), and the item at its end, if any.
 */
@Immutable
data class PaginationOptions(
    val contentState: PaginationContentState,
    val contentLoadingState: PaginationLoadingState,
    val listLayout: PaginationListLayout,
    val placeholder: PaginationPlaceholder?,
)
