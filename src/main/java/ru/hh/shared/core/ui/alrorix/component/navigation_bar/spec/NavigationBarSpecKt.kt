/*
 * Builds remembered NavigationBarSpec values for either a static or a collapsing title. Each
 * function first remembers a title spec, then remembers the whole bar spec keyed on that title
 * spec and the other parts. The result is a new spec object only when one of those keys changes
 * between recompositions. The static variant hides the bar for a large title, while the collapsing
 * variant passes the visibility flag through as given.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.rememberNavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Composable
fun rememberStaticNavigationBarSpec(
    title: TextRes.NonCustomizableTextRes,
    subtitle: TextRes.NonCustomizableTextRes? = null,
    size: NavigationBarTitleSize = NavigationBarTitleSize.Large,
    leftSpec: NavigationBarLeftSpec? = rememberNavigationBarLeftSpec(),
    progressBarSpec: ProgressBarSpec? = null,
    rightSpec: NavigationBarRightSpec? = null,
    optionsSpec: NavigationBarOptionsSpec? = null,
    isVisible: Boolean = false,
): NavigationBarSpec {
    // The title spec is remembered separately so that it can serve as a single key for the outer
    // remember.
    val titleSpec = rememberStaticTitleSpec(
        title = title,
        subtitle = subtitle,
        size = size
    )

    // If every key equals its value from the previous composition, the earlier NavigationBarSpec
    // instance is returned instead of a new one.
    val navigationBarSpec = remember(titleSpec, leftSpec, progressBarSpec, rightSpec, optionsSpec, isVisible) {
        NavigationBarSpec(
            title = titleSpec,
            // Without a left spec the bar has no back button.
            left = leftSpec ?: NavigationBarLeftSpec(),
            right = rightSpec,
            options = optionsSpec,
            progressBar = progressBarSpec,
            isVisible = when (size) {
                is NavigationBarTitleSize.Large -> {
                    // A large title always gives isVisible = false here, whatever the caller asked
                    // for; for example, size = Large with isVisible = true still yields false.
                    false
                }
                is NavigationBarTitleSize.Standard -> {
                    // Only the standard size uses the caller's isVisible flag.
                    isVisible
                }
            }
        )
    }

    return navigationBarSpec
}

/**
 * Unlike the static variant, leftSpec is non-null here, so no empty fallback is needed, and there
 * is no size parameter.
 */
@Composable
fun rememberCollapsingNavigationBarSpec(
    title: TextRes.NonCustomizableTextRes,
    subtitle: TextRes.NonCustomizableTextRes? = null,
    scrollBehavior: NavigationBarScrollBehavior = rememberNavigationBarScrollBehavior(),
    leftSpec: NavigationBarLeftSpec = rememberNavigationBarLeftSpec(),
    progressBarSpec: ProgressBarSpec? = null,
    rightSpec: NavigationBarRightSpec? = null,
    optionsSpec: NavigationBarOptionsSpec? = null,
    isVisible: Boolean = false,
): NavigationBarSpec {
    // The title is driven by the scroll behaviour instead of a fixed size.
    val titleSpec = rememberCollapsingTitleSpec(
        title = title,
        subtitle = subtitle,
        scrollBehavior = scrollBehavior
    )

    val navigationBarSpec = remember(
        titleSpec, leftSpec, progressBarSpec, rightSpec, optionsSpec, isVisible

    ) {
        // isVisible is copied through unchanged, with no dependence on title size.
        NavigationBarSpec(
            title = titleSpec,
            left = leftSpec,
            right = rightSpec,
            options = optionsSpec,
            progressBar = progressBarSpec,
            isVisible = isVisible
        )
    }

    return navigationBarSpec
}
