/*
 * Reads the palette once in its constructor and keeps every field colour in private values, which
 * callers reach only through getter functions, so an instance gives the same colours for its whole
 * life. Rest colours sit in Normal and Text, and state colours sit in States and TextStates with
 * one getter per state. The caller decides which state applies.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The text fields' colours (AlrorixTheme.colors().components().textInput()): the background, the stroke and the
 * texts (value, placeholder, label, limit counter), at rest and when invalid, focused or disabled.
 */
@Immutable
class TextInputThemeColors(palette: ColorPalette) {

    private val background = Normal(palette.background.secondary)

    /**
     * Invalid tints the background with the negative colour at 8% opacity over whatever lies
     * beneath. Disabled equals the rest background, so a disabled field is told apart by its
     * texts, not by its fill or stroke.
     */
    private val backgroundState = States(
        invalid = palette.text.negative.copy(alpha = InvalidBackgroundAlpha),
        focused = palette.background.primary,
        disabled = palette.background.secondary,
    )

    private val stroke = Normal(palette.border.token0)

    /**
     * Disabled repeats the rest stroke, border.token0, while focused and invalid replace it with
     * accent and negative.
     */
    private val strokeState = States(
        invalid = palette.text.negative,
        focused = palette.text.accent,
        disabled = palette.border.token0,
    )

    /**
     * At rest the limit counter is tertiary, and focusing raises it to secondary.
     */
    private val text = Text(
        content = palette.text.primary,
        placeholder = palette.text.tertiary,
        label = palette.text.secondary,
        limit = palette.text.tertiary,
    )

    /**
     * Invalid leaves the typed content primary and marks only the label and the limit in negative.
     * A disabled placeholder takes the icon group's disabled colour rather than a text token. Here
     * limitFocused comes before limitInvalid, unlike the other groups, so a positional call would
     * swap them.
     */
    private val textState = TextStates(
        contentInvalid = palette.text.primary,
        contentFocused = palette.text.primary,
        contentDisabled = palette.text.tertiary,
        placeholderInvalid = palette.text.tertiary,
        placeholderFocused = palette.text.tertiary,
        placeholderDisabled = palette.icon.disabled,
        labelInvalid = palette.text.negative,
        labelFocused = palette.text.accent,
        labelDisabled = palette.text.tertiary,
        limitFocused = palette.text.secondary,
        limitInvalid = palette.text.negative,
        limitDisabled = palette.text.tertiary,
    )

    fun background(): Normal = background

    fun backgroundState(): States = backgroundState

    fun stroke(): Normal = stroke

    fun strokeState(): States = strokeState

    fun text(): Text = text

    fun textState(): TextStates = textState

    @Immutable
    class Normal(private val normal: Color) {
        fun normal(): Color = normal
    }

    /**
     * Holds one colour for each non-rest state, and the caller chooses which state holds.
     */
    @Immutable
    class States(private val invalid: Color, private val focused: Color, private val disabled: Color) {
        fun invalid(): Color = invalid
        fun focused(): Color = focused
        fun disabled(): Color = disabled
    }

    @Immutable
    class Text(
        private val content: Color,
        private val placeholder: Color,
        private val label: Color,
        private val limit: Color,
    ) {
        fun content(): Color = content
        fun placeholder(): Color = placeholder
        fun label(): Color = label
        fun limit(): Color = limit
    }

    @Immutable
    class TextStates(
        private val contentInvalid: Color,
        private val contentFocused: Color,
        private val contentDisabled: Color,
        private val placeholderInvalid: Color,
        private val placeholderFocused: Color,
        private val placeholderDisabled: Color,
        private val labelInvalid: Color,
        private val labelFocused: Color,
        private val labelDisabled: Color,
        private val limitFocused: Color,
        private val limitInvalid: Color,
        private val limitDisabled: Color,
    ) {
        fun contentInvalid(): Color = contentInvalid
        fun contentFocused(): Color = contentFocused
        fun contentDisabled(): Color = contentDisabled
        fun placeholderInvalid(): Color = placeholderInvalid
        fun placeholderFocused(): Color = placeholderFocused
        fun placeholderDisabled(): Color = placeholderDisabled
        fun labelInvalid(): Color = labelInvalid
        fun labelFocused(): Color = labelFocused
        fun labelDisabled(): Color = labelDisabled
        fun limitFocused(): Color = limitFocused
        fun limitInvalid(): Color = limitInvalid
        fun limitDisabled(): Color = limitDisabled
    }

    private companion object {
        const val InvalidBackgroundAlpha = 0.08f
    }
}
