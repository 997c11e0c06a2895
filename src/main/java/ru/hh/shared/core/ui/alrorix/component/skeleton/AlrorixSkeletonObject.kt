package ru.hh.shared.core.ui.alrorix.component.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * A placeholder block of the given size, shown while what it stands for loads. Without a width it
 * fills the width it is given; a width set by [modifier] takes precedence over [width].
 */
@Composable
fun AlrorixSkeletonObject(
    height: Dp,
    modifier: Modifier = Modifier,
    width: Dp? = null,
    borderRadius: AlrorixBaseBorderRadius = AlrorixBaseBorderRadius.Static100,
) {
    Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .height(height)
            .background(AlrorixTheme.colors.background.secondary, RoundedCornerShape(borderRadius.value))
    )
}
