/*
 * Shows a full-width column on the sheet's background colour. It holds a 1dp divider while
 * showDivider returns true, then the content with 16dp padding on every side. An optional 4dp
 * shadow lifts it over what lies behind. A spec with isVisible false composes nothing at all.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import androidx.compose.ui.draw.shadow
import ru.hh.shared.core.utils.compose.composedIf
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * The floating container: its content on the sheet's background, under a divider while
 * showDivider says so.
 */
@Composable
fun BottomSheetFloatingContainer(
    showDivider: () -> Boolean,
    spec: BottomSheetFloatingContainerSpec,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    if (!spec.isVisible) return
    val colors = AlrorixTheme.colors
    // The shadow is added before the background, so it is drawn around the coloured area. It is
    // added only when spec.hasShadow is true.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .composedIf(spec.hasShadow) { shadow(4.dp) }
            .background(colors.background.token0)
    ) {
        // showDivider is a lambda read during this composition. A state it reads recomposes this
        // container when that state changes.
        if (showDivider()) {
            // The divider sits above the content, along the container's top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.border.token0)
            )
        }
        Box(modifier = Modifier.padding(16.dp)) {
            content()
        }
    }
}
