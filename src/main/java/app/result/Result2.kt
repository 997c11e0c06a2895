/*
 * Outcome without a value: the single Success object, or an Error wrapping its Throwable.
 */
package app.result

sealed interface Result2 {
    data object Success : Result2
    data class Error(val error: Throwable) : Result2
}
