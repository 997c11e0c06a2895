package ru.hh.shared.core.ui.design_system.components.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.design_system.models.CornersStyle

/**
 * A placeholder bar shown while content loads: of the given size, or sized by [modifier] (without a width it fills
 * the width it is given); round for [CornersStyle.Round], else with the design system's small corners.
 */
@Composable
fun Skeleton(
    modifier: Modifier = Modifier,
    width: Dp? = null,
    height: Dp? = null,
    cornersStyle: CornersStyle? = null,
) {
    val shape = if (cornersStyle == CornersStyle.Round) CircleShape else RoundedCornerShape(AlrorixBaseBorderRadius.Static100.value)
    Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .then(if (height != null) Modifier.height(height) else Modifier)
            .background(AlrorixTheme.colors.background.secondary, shape)
    )
}
