package ui.images

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The drawables that a theme gives its components (AlrorixTheme.icons).
 */
@Immutable
data class AlrorixImages(
    val errorIconRes: IconRes,
)
