package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Immutable

/**
 * The action icons at the right of a navigation bar; a click reports the icon's id.
 */
@Immutable
data class NavigationBarRightSpec(
    val icons: List<NavigationBarRightIconSpec>,
    val onIconClick: (id: String) -> Unit = {},
)
