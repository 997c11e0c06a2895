package card.highlight

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

object CardHighlightIndicatorDefaults {

    val spacing: Dp get() = 8.dp
    val width: Dp get() = 40.dp
    val borderRadius: AlrorixBaseBorderRadius get() = AlrorixBaseBorderRadius.Static200

    /**
     * Resolved from AlrorixTheme on each read, so it can only be read inside a composable and
     * follows theme changes.
     */
    val color: Color
        @Composable get() = AlrorixTheme.colors().palette().highlight()

}
