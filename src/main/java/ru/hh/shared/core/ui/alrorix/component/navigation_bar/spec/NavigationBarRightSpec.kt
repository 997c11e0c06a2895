package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec

/**
 * The action icons at the right of a navigation bar; a click reports the icon's id. A [link] stands
 * after them, its click calling [onLinkClick].
 */
@Immutable
data class NavigationBarRightSpec(
    val icons: List<NavigationBarRightIconSpec>,
    val link: LinkSpec? = null,
    val onLinkClick: () -> Unit = {},
    val onIconClick: (id: String) -> Unit = {},
)
