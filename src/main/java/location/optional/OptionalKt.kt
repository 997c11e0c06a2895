/*
 * Wraps any value as an Optional, turning null into OptionalNone and anything else into
 * OptionalSome.
 */
package location.optional

fun <T : Any?> T.toOptional(): Optional<T> {
    return if (this == null) {
        OptionalNone
    } else {
        OptionalSome(this)
    }
}
