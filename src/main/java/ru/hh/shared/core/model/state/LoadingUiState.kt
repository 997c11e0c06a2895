package ru.hh.shared.core.model.state

/**
 * UI data together with whether more of it is still loading.
 */
data class LoadingUiState<out T>(
    val data: T,
    val isLoading: Boolean,
)
