/*
 * Builds a NavigationBarSpec with a standard-size static title, an empty left part and a single
 * close icon on the right, then hands it to AlrorixNavigationBar. The options and the progress bar
 * are left out.
 */
package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.R
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * A sheet's top bar: its [label] as the title and a close icon that calls [onClickClose].
 */
@Composable
fun BottomSheetNavigationBar(
    label: TextRes.NonCustomizableTextRes,
    onClickClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // onIconClick ignores which right-side icon was clicked. That works because the close icon is
    // the only one in the list, so every icon click calls onClickClose. Adding a second icon would
    // make it close the sheet as well.
    AlrorixNavigationBar(
        spec = NavigationBarSpec(
            title = NavigationBarTitleSpec.Static(size = NavigationBarTitleSize.Standard, title = label),
            left = NavigationBarLeftSpec(),
            right = NavigationBarRightSpec(
                icons = listOf(NavigationBarRightIconSpec(CLOSE_ICON_ID, ActionSpec(IconRes(R.drawable.alrorix_icon_close)))),
                onIconClick = { onClickClose() },
            ),
            options = null,
            progressBar = null,
            isVisible = false,
        ),
        modifier = modifier,
    )
}

/**
 * The id under which the close icon is listed in the right-side spec.
 */
private const val CLOSE_ICON_ID = "close"
