/*
 * Holds a FieldCondition together with string type, value, reason, pointer and description fields.
 */
package conditions.util

import ru.hh.shared.core.conditions.FieldCondition

data class RawFieldError(
    val type: String,
    val value: String,
    val reason: String,
    val pointer: String,
    val description: String,
    val fieldError: FieldCondition,
)
