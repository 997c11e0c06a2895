package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * A floating filter button's colours (AlrorixTheme.colors.component.filterButton): its surface on the
 * primary background, its light border and its primary text.
 */
@Immutable
class FilterButtonThemeColors(palette: ColorPalette) {

    val background: State = State(normal = palette.background.token0)

    val border: State = State(normal = palette.border.default)

    val text: State = State(normal = palette.text.primary)

    @Immutable
    class State(val normal: Color)
}
