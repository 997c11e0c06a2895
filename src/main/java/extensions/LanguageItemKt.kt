/*
 * Formats a language as its name, a spaced em dash, then its level's name.
 */
package extensions

import ru.hh.shared.core.model.language.LanguageItem

public fun LanguageItem.toDisplayString(): String = buildString {
    append(name)
    append(" — ")
    append(level.name)
}
