package textres

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * This string as a text to show as it is.
 */
fun String.textRes(): TextRes.NonCustomizableTextRes = TextResFactory.fromString(this)
