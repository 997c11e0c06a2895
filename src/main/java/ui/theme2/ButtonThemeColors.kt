/*
 * Builds each button colour set as a function of mode and style over one palette. A single
 * style-to-colour map feeds the background, content, disabled, loader and focus sets, and the
 * accessors return these sets unchanged.
 */
package ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * The button colours of one theme, built from its text and background tokens: the filled (primary) mode takes the
 * style's colour, the secondary mode a light tint of it, the tertiary mode none; disabled buttons are grey.
 */
@Immutable
class ButtonThemeColors(palette: ColorPalette) {

    private val onFilled = palette.background.primary
    private val disabled = palette.text.tertiary

    /**
     * Contrast resolves to the primary background, so a filled contrast button takes the
     * background's colour and needs the inverse colour for its content.
     */
    private val styleColor: (ButtonSpec.Style) -> Color = { style ->
        when (style) {
            ButtonSpec.Style.Accent -> palette.text.accent
            ButtonSpec.Style.Positive -> palette.text.positive
            ButtonSpec.Style.Negative -> palette.text.negative
            ButtonSpec.Style.Neutral -> palette.text.primary
            ButtonSpec.Style.Contrast -> onFilled
        }
    }

    private val background = ButtonVariantColors { mode, style ->
        when (mode) {
            ButtonSpec.Mode.Primary -> styleColor(style)
            // This sets alpha instead of scaling it: the accent text colour becomes a tint with
            // alpha 0.12 whatever its own alpha is.
            ButtonSpec.Mode.Secondary -> styleColor(style).copy(alpha = 0.12f)
            ButtonSpec.Mode.Tertiary -> Color.Transparent
        }
    }

    private val content = ButtonContentColors(
        ButtonVariantColors { mode, style ->
            when {
                // Unfilled buttons show the style colour on a tinted or clear ground; only filled
                // buttons need a contrasting content colour.
                mode != ButtonSpec.Mode.Primary -> styleColor(style)
                // A filled contrast button sits on the primary background, so its content takes
                // the primary text colour rather than that same background.
                style == ButtonSpec.Style.Contrast -> palette.text.primary
                else -> onFilled
            }
        }
    )

    /**
     * Disabled tertiary buttons stay transparent like enabled ones, and the other modes get a
     * faint grey.
     */
    private val disabledBackground = ButtonVariantColors { mode, _ ->
        if (mode == ButtonSpec.Mode.Tertiary) Color.Transparent else disabled.copy(alpha = 0.16f)
    }

    private val disabledContent = ButtonVariantColors { _, _ -> disabled }

    /**
     * The loader reuses the enabled background and content, so a loading button keeps its normal
     * colours.
     */
    private val loader = ButtonLoaderColors(background, content)

    private val focusedBorder = ButtonFocusColors { style -> styleColor(style).copy(alpha = 0.4f) }

    fun background(): ButtonVariantColors = background

    fun content(): ButtonContentColors = content

    fun disabledBackground(): ButtonVariantColors = disabledBackground

    fun disabledContent(): ButtonVariantColors = disabledContent

    fun loader(): ButtonLoaderColors = loader

    /**
     * While pressed, the loader keeps the enabled background and fades only its content, by
     * ButtonContentColors' pressed step.
     */
    fun loaderPressedBackground(): ButtonVariantColors = background

    fun loaderPressedContent(): ButtonVariantColors = content.pressed

    fun focusedBorder(): ButtonFocusColors = focusedBorder
}
