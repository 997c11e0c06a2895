/*
 * One empty Optional serves every type, because the covariant Optional<Nothing> fits any
 * Optional<T>.
 */
package location.optional

object OptionalNone : Optional<Nothing>() {

    override fun toString() = "None"
}
