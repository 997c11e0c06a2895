package buttonstyles

import buttonstyle.primary
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle

/**
 * The button that takes a wizard step on: the main action's style.
 */
fun ButtonStyle.Companion.stepButtonStyle(): ButtonStyle = primary()
