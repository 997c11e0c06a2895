package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * All colours of one Alrorix theme (day or night): the token groups that the component styles read.
 *
 * @param uniform the one colour of a component that looks the same in every interaction state
 */
@Immutable
data class ColorPalette(
    val background: BackgroundColorTokens,
    val foreground: ForegroundColorTokens,
    val border: BorderColorTokens,
    val borderAlt: BorderAltColorTokens,
    val icon: IconColorTokens,
    val text: TextColorTokens,
    val uniform: Color,
) {

    /** The icon colours (the same as [icon]). */
    val iconColors: IconColorTokens
        get() = icon

    private val components = ComponentColors(ButtonThemeColors(this), this)

    fun components(): ComponentColors = components

    val component: ComponentColors
        get() = components

    val textStates: StateColorTokens = StateColorTokens(
        accent = text.accent,
        contrast = text.contrast,
        negative = text.negative,
        neutral = text.neutral,
        positive = text.positive,
        warning = text.warning,
        disabled = text.tertiary,
    )

    val iconStates: StateColorTokens = StateColorTokens(
        accent = icon.accent,
        contrast = icon.contrast,
        negative = icon.negative,
        neutral = icon.neutral,
        positive = icon.positive,
        warning = icon.warning,
        disabled = icon.disabled,
    )

    private val cursorColors = CursorColors(cursor = text.accent)

    fun cursorColors(): CursorColors = cursorColors

    private val palette = PaletteColors(highlight = text.accent)

    fun palette(): PaletteColors = palette
}
