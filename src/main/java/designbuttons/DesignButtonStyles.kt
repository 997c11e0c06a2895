package designbuttons

import buttonstyle.secondary
import buttonstyle.tertiary
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The main action shown as its text alone, in the accent.
 */
val ButtonStyle.Companion.ghostPrimaryButtonStyle: ButtonStyle
    get() = tertiary()

/**
 * A second action: outlined and written in the accent.
 */
fun ButtonStyle.Companion.secondaryButtonStyle(): ButtonStyle = secondary()
