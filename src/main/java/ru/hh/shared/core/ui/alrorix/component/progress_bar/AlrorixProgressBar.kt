/*
 * Draws a horizontal progress bar: a pill-shaped track in the border colour, with a filled part as
 * wide as the clamped progress and coloured by the spec's style.
 */
package ru.hh.shared.core.ui.alrorix.component.progress_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A rounded track with its filled part; progress outside 0..1 is shown as empty or full.
 */
@Composable
fun AlrorixProgressBar(
    spec: ProgressBarSpec,
    modifier: Modifier = Modifier,
) {
    // Clamped so the fill never overflows: 1.4 draws full, -0.2 draws empty.
    val progress = when (val type = spec.type) {
        is ProgressBarSpec.Type.Single -> type.progress.coerceIn(0f, 1f)
    }
    val colors = AlrorixTheme.colors
    val fill = when (spec.style) {
        ProgressBarSpec.Style.Accent -> colors.icon.accent
        ProgressBarSpec.Style.Special -> colors.icon.special
    }
    // 8dp tall with 4dp corners, half the height, so the ends are fully round; accessibility is
    // given the clamped value.
    Box(
        modifier = modifier
            .height(8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colors.border.token0)
            .semantics { progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f) }
    ) {
        // The fill's width is that fraction of the track: 0.25 on a 200dp track gives 50dp. It is
        // clipped again so its own right end is round.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp))
                .background(fill)
        )
    }
}
