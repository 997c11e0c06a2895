package ru.hh.shared.core.ui.alrorix_integration.pagination

/** The state of a list's next page: none asked for, loading, or failed. */
enum class PaginationLoadingState { Idle, Loading, Error }
