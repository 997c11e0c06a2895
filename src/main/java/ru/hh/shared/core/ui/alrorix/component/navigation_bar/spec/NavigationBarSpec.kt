package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a navigation bar shows: its title, the back button (left), action icons (right), options
 * under the title and a progress bar. isVisible shows the bar's bottom divider.
 */
@Stable
data class NavigationBarSpec(
    val title: NavigationBarTitleSpec,
    val left: NavigationBarLeftSpec,
    val right: NavigationBarRightSpec?,
    val options: NavigationBarOptionsSpec?,
    val progressBar: ProgressBarSpec?,
    val isVisible: Boolean,
) {

    /**
     * A bar with a static [title] of [titleSize], the back button and the [right] icons, with no
     * options, progress or divider.
     */
    constructor(title: TextRes.NonCustomizableTextRes, titleSize: NavigationBarTitleSize, right: NavigationBarRightSpec?) : this(
        title = NavigationBarTitleSpec.Static(size = titleSize, title = title),
        left = NavigationBarLeftSpec(onClick = { onBackPressed() }),
        right = right,
        options = null,
        progressBar = null,
        isVisible = false,
    )
}
