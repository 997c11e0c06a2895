package fielderror

import ru.hh.shared.core.conditions.FieldCondition

/**
 * The condition that the field named [field] breaks.
 */
data class FieldError(val field: String, val condition: FieldCondition)
