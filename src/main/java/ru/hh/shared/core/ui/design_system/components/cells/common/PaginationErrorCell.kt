package ru.hh.shared.core.ui.design_system.components.cells.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder
import textres.toTextRes

/**
 * The cell that tells that loading failed, with [errorText] and the retry button; nothing while
 * the error is not [isErrorVisible].
 */
@Composable
fun PaginationErrorCell(
    errorText: String,
    onRetryClick: () -> Unit,
    isErrorVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    if (isErrorVisible) {
        AlrorixPaginationError(
            placeholder = PaginationPlaceholder(message = errorText.toTextRes()),
            onButtonClick = onRetryClick,
            modifier = modifier,
        )
    }
}
