package ru.hh.shared.core.ui.alrorix.component.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * The placeholder an avatar of [size] shows while it loads, in the [shape] given.
 */
@Composable
fun AlrorixAvatarSkeleton(
    shape: AvatarSkeletonShape,
    size: AvatarStyle.Size,
    modifier: Modifier = Modifier,
) {
    val outline = when (shape) {
        AvatarSkeletonShape.Circle -> CircleShape
        AvatarSkeletonShape.Square -> RoundedCornerShape(AlrorixBaseBorderRadius.Static100.value)
    }
    Box(
        modifier = modifier
            .size(size.dp.dp)
            .background(AlrorixTheme.colors.background.secondary, outline)
    )
}
