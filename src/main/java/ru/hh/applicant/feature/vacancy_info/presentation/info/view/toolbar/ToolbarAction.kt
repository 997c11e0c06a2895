package ru.hh.applicant.feature.vacancy_info.presentation.info.view.toolbar

import ru.hh.shared.core.model.op.OperationType

/**
 * What the vacancy's toolbar asks for: the vacancy added to or removed from the favorites, shared, its subscription
 * started or ended, or the screen left.
 */
sealed class ToolbarAction {
    data class Favorite(val operationType: OperationType) : ToolbarAction()
    object Share : ToolbarAction()
    data class Subscription(val operationType: OperationType) : ToolbarAction()
    object Back : ToolbarAction()
}
