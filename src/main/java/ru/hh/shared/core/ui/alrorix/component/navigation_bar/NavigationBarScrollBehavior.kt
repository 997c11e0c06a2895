package ru.hh.shared.core.ui.alrorix.component.navigation_bar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Collapses a navigation bar's large title as the content below it scrolls up, and expands it as
 * the content scrolls back down. Attach nestedScrollConnection to the scrolling content.
 */
@Stable
class NavigationBarScrollBehavior(private val collapseRangePx: Float) {

    var collapsedPx by mutableFloatStateOf(0f)
        private set

    /**
     * 0 while the large title is fully shown, 1 once it is collapsed.
     */
    val collapsedFraction: Float
        get() = if (collapseRangePx == 0f) 0f else collapsedPx / collapseRangePx

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            collapsedPx = (collapsedPx - consumed.y).coerceIn(0f, collapseRangePx)
            return Offset.Zero
        }
    }
}

internal val LargeTitleHeight: Dp = 52.dp

@Composable
fun rememberNavigationBarScrollBehavior(): NavigationBarScrollBehavior {
    val rangePx = with(LocalDensity.current) { LargeTitleHeight.toPx() }
    return remember(rangePx) { NavigationBarScrollBehavior(rangePx) }
}
