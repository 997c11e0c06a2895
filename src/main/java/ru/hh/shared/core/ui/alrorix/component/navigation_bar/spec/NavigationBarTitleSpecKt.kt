package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A title that stays as it is, with its subtitle under it.
 */
fun navigationBarTitleSpec(
    title: TextRes.NonCustomizableTextRes,
    subtitle: TextRes.NonCustomizableTextRes?,
    titleSize: NavigationBarTitleSize,
): NavigationBarTitleSpec.Static = NavigationBarTitleSpec.Static(size = titleSize, title = title, subtitle = subtitle)
