/*
 * Pairs a reason string with its description as one internal value.
 */
package conditions.util

internal data class ReasonWithDescription(
    val reason: String,
    val description: String
)
