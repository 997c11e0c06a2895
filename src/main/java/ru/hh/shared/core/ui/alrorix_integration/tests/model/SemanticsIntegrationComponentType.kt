package ru.hh.shared.core.ui.alrorix_integration.tests.model

import androidx.compose.runtime.Immutable

/**
 * The kind of an integration component (the design system's parts that the app joins up), written
 * to a node's semantics so that tests can find the component by its kind.
 */
@Immutable
enum class SemanticsIntegrationComponentType {
    Alert,
    Banner,
    BottomSheet,
    CardHighlightIndicator,
    Loader,
    Pagination,
    Placeholder,
    Suggest,
    SwipeRefresh,
}
