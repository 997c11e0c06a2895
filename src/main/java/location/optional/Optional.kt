/*
 * Models a value that may be absent, and orNull returns either the wrapped value or null.
 */
package location.optional

sealed class Optional<out T : Any?> {

    fun orNull(): T? = when (this) {
        is OptionalSome -> this.value
        is OptionalNone -> null
    }
}
