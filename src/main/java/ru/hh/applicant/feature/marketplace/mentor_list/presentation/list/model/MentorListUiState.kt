package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.model

import androidx.compose.runtime.Immutable
import items.MentorListItem
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

/**
 * What the mentor list shows: the loading (with the number of filters set), the loaded mentors
 * and banners, or the error of the first page.
 */
@Immutable
sealed class MentorListUiState {

    @Immutable
    data class Loading(val filledFieldsCount: Int) : MentorListUiState()

    @Immutable
    data class Loaded(
        val items: List<MentorListItem>,
        val isPagingDisabled: Boolean,
        val isRefreshing: Boolean,
        val paginationError: Throwable?,
        val paginationPlaceholder: PaginationPlaceholder?,
        val filledFieldsCount: Int,
        val totalCount: Int,
    ) : MentorListUiState() {

        val hasNextPage: Boolean get() = !isPagingDisabled

        val isLoading: Boolean get() = isRefreshing

        val placeholder: PaginationPlaceholder? get() = paginationPlaceholder

        fun totalCount(): Int = totalCount
    }

    @Immutable
    data class Error(
        val throwable: Throwable,
        val placeholderSpec: PlaceholderState,
    ) : MentorListUiState()
}
