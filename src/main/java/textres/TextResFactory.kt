/*
 * Wraps plain strings as SimpleTextRes; create and the three top-level helpers only forward to
 * fromString, so every path gives the same kind of value.
 */
package textres

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Makes the texts that specs hold.
 */
object TextResFactory {

    fun fromString(text: String): TextRes.NonCustomizableTextRes = TextRes.NonCustomizableTextRes.SimpleTextRes(text)

    fun create(text: String): TextRes.NonCustomizableTextRes = fromString(text)
}

fun String.toTextRes(): TextRes.NonCustomizableTextRes = TextResFactory.fromString(this)

fun String.createNonCustomizableTextRes(): TextRes.NonCustomizableTextRes = TextResFactory.fromString(this)

fun textRes(text: String): TextRes.NonCustomizableTextRes = TextResFactory.fromString(text)
