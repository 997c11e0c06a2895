/*
 * Immutable value holder carrying one boolean flag, entryPointMainScreenEnabled, with data-class
 * equality.
 */
package app.autoresponse

data class AutoResponseConfig (
    val entryPointMainScreenEnabled: Boolean
)
