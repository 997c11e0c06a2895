package buttonstyles

import buttonstyle.primary
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStateStyle
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The main action's style.
 */
val ButtonStyle.Companion.primaryButtonStyle: ButtonStyle
    get() = primary()

/**
 * A quiet second action beside another: only its text, in the secondary text colour; pressed, the control highlight.
 */
val ButtonStyle.Companion.subtleSecondaryButtonStyle: ButtonStyle
    get() = ButtonStateStyle(
        container = android.R.attr.colorBackground,
        border = android.R.attr.colorBackground,
        content = android.R.attr.textColorSecondary,
    ).let { ButtonStyle(default = it, pressed = it.copy(container = android.R.attr.colorControlHighlight)) }
