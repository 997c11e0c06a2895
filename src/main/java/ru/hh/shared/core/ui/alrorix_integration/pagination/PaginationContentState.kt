package ru.hh.shared.core.ui.alrorix_integration.pagination

/** Whether the shown list is being loaded again from its first page. */
enum class PaginationContentState { Idle, Refreshing }
