package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The default back button: it passes the click on to the activity's back dispatcher.
 */
@Composable
fun rememberNavigationBarLeftSpec(): NavigationBarLeftSpec = remember {
    NavigationBarLeftSpec(onClick = { onBackPressed() })
}

@Composable
fun rememberStaticTitleSpec(
    title: TextRes.NonCustomizableTextRes,
    subtitle: TextRes.NonCustomizableTextRes?,
    size: NavigationBarTitleSize,
): NavigationBarTitleSpec = remember(title, subtitle, size) {
    NavigationBarTitleSpec.Static(size = size, title = title, subtitle = subtitle)
}

@Composable
fun rememberCollapsingTitleSpec(
    title: TextRes.NonCustomizableTextRes,
    subtitle: TextRes.NonCustomizableTextRes?,
    scrollBehavior: NavigationBarScrollBehavior,
): NavigationBarTitleSpec = remember(title, subtitle, scrollBehavior) {
    NavigationBarTitleSpec.Collapsing(scrollBehavior = scrollBehavior, title = title, subtitle = subtitle)
}

/**
 * The action icons at the right of a navigation bar, whose click reports the icon's id.
 */
fun navigationBarRightSpec(
    icons: List<NavigationBarRightIconSpec>,
    onIconClick: (id: String) -> Unit,
): NavigationBarRightSpec = NavigationBarRightSpec(icons, onIconClick = onIconClick)

/**
 * A text button at the right of a navigation bar.
 */
fun navigationBarButtonSpec(link: LinkSpec, onClick: () -> Unit): NavigationBarRightSpec =
    NavigationBarRightSpec(icons = emptyList(), link = link, onLinkClick = onClick)
