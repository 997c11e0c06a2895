package ru.hh.shared.core.vacancy.alrorix.cell.want_to_work

import androidx.compose.runtime.Immutable

/**
 * The texts of the "want to work here" cell: an offer to place an order, or the orders placed.
 */
@Immutable
sealed interface WantToWorkContent {

    val title: String

    data class NoOrder(override val title: String) : WantToWorkContent

    data class Orders(
        override val title: String,
        val status: String?,
        val enabled: Boolean,
    ) : WantToWorkContent
}
