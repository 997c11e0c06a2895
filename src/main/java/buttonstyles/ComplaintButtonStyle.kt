package buttonstyles

import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * A complaint: outlined and written in the error colour; pressed, the control highlight.
 */
fun ButtonStyle.Companion.complaintButtonStyle(): ButtonStyle {
    val default = ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorError,
        content = android.R.attr.colorError,
    )
    return ButtonStyle(default = default, pressed = default.copy(container = android.R.attr.colorControlHighlight))
}
