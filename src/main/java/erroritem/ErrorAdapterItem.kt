package erroritem

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A list row for a failed load, with the action that tries again.
 */
data class ErrorAdapterItem(
    val error: Throwable,
    val onRetryClick: () -> Unit,
) : AdapterItem
