package ru.hh.shared.core.ui.alrorix_integration.pagination

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a list shows in place of a page that failed to load: a message and the text of the button
 * that loads it again.
 */
data class PaginationPlaceholder(
    val message: TextRes,
    val buttonText: TextRes,
)
