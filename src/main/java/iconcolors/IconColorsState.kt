package iconcolors

import androidx.compose.ui.graphics.Color
import colors.IconColors
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState

/**
 * The icon's tint in a state: the disabled colour (with the disabled alpha on top) when disabled,
 * else the content colour.
 */
fun IconColors.colorFor(state: ComponentInteractionState): Color = when (state) {
    ComponentInteractionState.Disabled -> disabledContentColor.copy(alpha = disabledContentColor.alpha * disabledIconAlpha)
    else -> contentColor
}
