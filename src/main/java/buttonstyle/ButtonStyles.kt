package buttonstyle

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The main action: the theme's accent with the inverse text; pressed, the control highlight.
 */
fun ButtonStyle.Companion.primary(): ButtonStyle = pressedHighlight(
    ButtonStateStyle(
        container = android.R.attr.colorAccent,
        border = android.R.attr.colorAccent,
        content = android.R.attr.textColorPrimaryInverse,
    )
)

/**
 * A second action: the background, outlined and written in the accent.
 */
fun ButtonStyle.Companion.secondary(): ButtonStyle = pressedHighlight(
    ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorAccent,
        content = android.R.attr.colorAccent,
    )
)

/**
 * A minor action: only its text, in the accent.
 */
fun ButtonStyle.Companion.tertiary(): ButtonStyle = pressedHighlight(
    ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorBackground,
        content = android.R.attr.colorAccent,
    )
)

private fun pressedHighlight(default: ButtonStateStyle): ButtonStyle =
    ButtonStyle(default = default, pressed = default.copy(container = android.R.attr.colorControlHighlight))
