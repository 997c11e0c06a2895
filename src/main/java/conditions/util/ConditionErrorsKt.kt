/*
 * Picks the first non-null FieldCondition from several candidates, and tells whether a condition
 * blocks its field.
 */
package conditions.util

import ru.hh.shared.core.conditions.CodedError
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.RequiredError

internal fun MutableList<FieldCondition>.addIfNotNull(element: FieldCondition?) {
    element?.also { add(it) }
}

/**
 * Stops at the first element whose transform gives non-null. Returns null for an empty list or
 * when every transform gives null.
 */
internal inline fun <ERROR> List<ERROR>.firstNotNullMapped(transformer: (ERROR) -> FieldCondition?): FieldCondition? =
    this.firstNotNullOfOrNull { transformer(it) }

internal fun firstNotNull(vararg errors: FieldCondition?): FieldCondition? = errors.firstNotNullOfOrNull { it }

// A coded error with code 1 blocks the field just like a required error
internal val FieldCondition?.isBlocking: Boolean
    get() = this is RequiredError || (this is CodedError && code == 1)
