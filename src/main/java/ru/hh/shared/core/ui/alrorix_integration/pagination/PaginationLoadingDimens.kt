package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the next-page loading item.
 */
object PaginationLoadingDimens {

    fun height(): Dp = 56.dp
}
