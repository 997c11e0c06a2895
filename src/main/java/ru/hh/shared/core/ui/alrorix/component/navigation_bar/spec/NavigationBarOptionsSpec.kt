package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

/**
 * Content that a navigation bar shows under its title, such as a search field or tabs.
 */
@Stable
open class NavigationBarOptionsSpec(
    val content: @Composable () -> Unit,
) {
    /** A search field under the title. */
    @Stable
    class SearchInput(content: @Composable () -> Unit) : NavigationBarOptionsSpec(content)
}
