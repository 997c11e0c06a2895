package ru.hh.shared.core.ui.alrorix.component.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A placeholder line as tall as one line of text in the given typography, shown while the text
 * loads.
 */
@Composable
fun AlrorixSkeletonText(
    typography: AlrorixTextTypography,
    modifier: Modifier = Modifier,
) {
    val lineHeight = with(LocalDensity.current) { typography.toTextStyle().lineHeight.toDp() }
    Box(
        modifier = modifier
            .height(lineHeight)
            .background(AlrorixTheme.colors.background.secondary, RoundedCornerShape(4.dp))
    )
}
