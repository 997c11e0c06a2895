package ru.hh.shared.core.ui.alrorix_integration.pagination

import resources.ErrorStrings
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a list shows in place of a page that failed to load: a title over the message, when it has
 * one, and the text of the button that loads it again (by default the common retry texts).
 */
data class PaginationPlaceholder(
    val title: TextRes? = null,
    val message: TextRes = TextRes.fromRes(ErrorStrings.errorMessageWithServerMessageRetry),
    val buttonText: TextRes = TextRes.fromRes(R.string.pagination_retry),
)
