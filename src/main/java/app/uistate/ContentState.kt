/*
 * Models screen content as loading, error, empty, empty-for-anonymous, or paginated chat cells
 * with an optional banner state.
 */
package app.uistate

import androidx.compose.runtime.Immutable
import notificationbanner.NotificationBannerUiState
import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationData

@Immutable
sealed interface ContentState {
    data object Loading : ContentState
    data object Error : ContentState
    data object Empty : ContentState
    data object EmptyAnonymous : ContentState
    /**
     * Only this case carries data, and its banner state may be null.
     */
    data class Content(
        val paginationData: PaginationData<ChatCellSpec>,
        val notificationBannerUiState: NotificationBannerUiState?,
    ) : ContentState
}
