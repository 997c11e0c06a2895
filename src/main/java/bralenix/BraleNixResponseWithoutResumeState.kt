/*
 * Holds a position name with a nullable field condition for that name.
 */
package bralenix

import ru.hh.shared.core.conditions.FieldCondition

internal data class BraleNixResponseWithoutResumeState(
    val positionName: String,
    val positionNameFieldError: FieldCondition?,
)
