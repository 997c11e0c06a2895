package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec

/**
 * Places the sheet's navigation bar at the top, the floating container at the bottom and the
 * content between them. The container is left out while the keyboard is shown or the spec hides
 * it; in the second version of the sheets it lies over the content's end instead of below it.
 */
internal class BottomSheetFloatingLayoutMeasurePolicy(
    private val imeVisible: Boolean,
    private val spec: BottomSheetFloatingContainerSpec,
    private val isBottomSheetVersion2: Boolean,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minHeight = 0)
        val navigationBar = measurables.firstOrNull { it.layoutId == NAVIGATION_BAR_ID }?.measure(loose)
        val container = measurables.firstOrNull { it.layoutId == FLOATING_CONTAINER_ID }
            ?.takeIf { spec.isVisible && !imeVisible }
            ?.measure(loose)
        val navigationBarHeight = navigationBar?.height ?: 0
        val containerHeight = container?.height ?: 0
        val reserved = navigationBarHeight + if (isBottomSheetVersion2) 0 else containerHeight
        val contentMaxHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - reserved).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val content = measurables.first { it.layoutId == CONTENT_ID }
            .measure(loose.copy(maxHeight = contentMaxHeight))
        val height = (reserved + content.height).coerceIn(constraints.minHeight, constraints.maxHeight)
        val width = maxOf(navigationBar?.width ?: 0, content.width, container?.width ?: 0)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        return layout(width, height) {
            navigationBar?.placeRelative(0, 0)
            content.placeRelative(0, navigationBarHeight)
            container?.placeRelative(0, height - containerHeight)
        }
    }

    private companion object {
        const val NAVIGATION_BAR_ID = "NavigationBarBottomSheetId"
        const val CONTENT_ID = "ContentBottomSheetId"
        const val FLOATING_CONTAINER_ID = "FloatingContainerBottomSheetId"
    }
}
