package text

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The text as it is, as a text resource that a component shows.
 */
fun String.asTextRes(): TextRes = TextRes.fromString(this)
