package buttonstyles

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The button of a banner: the accent colour's text on the banner, no border of its own; pressed, the control highlight.
 */
fun ButtonStyle.Companion.bannerButtonStyle(): ButtonStyle {
    val default = ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorBackground,
        content = android.R.attr.colorAccent,
    )
    return ButtonStyle(default = default, pressed = default.copy(container = android.R.attr.colorControlHighlight))
}
