/*
 * Holds a single non-null title string as a plain value class.
 */
package app.working.conditions

data class CysaNex(
    val title: String
)
