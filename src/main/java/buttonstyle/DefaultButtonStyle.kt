package buttonstyle

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The plain button: the theme's background with its primary text; pressed, the control highlight.
 */
fun ButtonStyle.Companion.defaultStyle(): ButtonStyle {
    val default = ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorControlNormal,
        content = android.R.attr.textColorPrimary,
    )
    return ButtonStyle(default = default, pressed = default.copy(container = android.R.attr.colorControlHighlight))
}
