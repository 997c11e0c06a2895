package ui.shape2

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.toCornerSize

/**
 * Преобразует модель радиусов в [RoundedCornerShape].
 */
@Stable
fun AlrorixBorderRadius.toRoundedCornerShape(): CornerBasedShape = RoundedCornerShape(
    topStart = topStart.toCornerSize(),
    topEnd = topEnd.toCornerSize(),
    bottomEnd = bottomEnd.toCornerSize(),
    bottomStart = bottomStart.toCornerSize()
)
