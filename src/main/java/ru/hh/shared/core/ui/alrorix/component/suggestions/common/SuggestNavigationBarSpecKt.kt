/*
 * Turns a sheet's stored bar settings into the spec a navigation bar draws. The visibility flags
 * decide whether the back handler and the close icon are built at all. The divider is always
 * shown, and there is never a progress bar; with no title, a Static title whose text is empty is
 * used.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.common

import designsystem.R
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarOptionsSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The navigation bar of a suggest sheet: its title, a back button when it has one, a close button
 * when it has one, and [options] (the search field) under the title.
 */
fun SuggestNavigationBarSpec.toNavigationBarSpec(
    options: NavigationBarOptionsSpec?,
    onBackButtonClick: (() -> Unit)?,
    onCloseButtonClick: (() -> Unit)?,
    onLinkButtonClick: (() -> Unit)?,
): NavigationBarSpec = NavigationBarSpec(
    title = title ?: NavigationBarTitleSpec.Static(title = TextRes.NonCustomizableTextRes.SimpleTextRes("")),
    left = if (isBackButtonVisible) {
        // A null handler makes the back tap do nothing.
        NavigationBarLeftSpec(onClick = { onBackButtonClick?.invoke() })
    } else {
        // Built from the class's defaults, with no handler from this code.
        NavigationBarLeftSpec()
    },
    right = if (isCloseButtonVisible) {
        // There is a single close icon, so the click ignores the reported id and calls the close
        // handler, if any.
        NavigationBarRightSpec(
            icons = listOf(NavigationBarRightIconSpec(CLOSE_ICON_ID, ActionSpec(IconRes(R.drawable.alrorix_icon_close)))),
            onIconClick = { onCloseButtonClick?.invoke() },
        )
    } else {
        null
    },
    options = options,
    progressBar = null,
    isVisible = true,
)

private const val CLOSE_ICON_ID = "close"
